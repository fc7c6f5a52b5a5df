/*
 * Plain data holder for a supplier's contacts, logo, shop and city counts and contract; unlike
 * many sibling types it is not Serializable.
 */
package com.baidu.lbs.net.type;

public class SupplierInfo {
    public String supplierName;
    public String BDphone;
    public String wmServicePhone;
    public String logoUrl;
    // 由供应商id，联系人id，手机号进行MD5
    public String supplierMd5;
    // 供应商标签，多个用逗号分号。如：1,2,3
    public String label;
    public String createTime;
    public int shopNum;
    public int cityNum;
    public String category;
    public ContractInfo constract;

}
