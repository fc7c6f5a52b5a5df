/*
 * Maps the codes "1" and "2" to two login modes; toString gives back the code, so
 * getMode(x.toString()) returns x.
 */
package com.baidu.waimai.pass.enums;

public enum LoginPassMode {

    FIRST_MODE("1"),

    SECOND_MODE("2");

    private String mode;

    LoginPassMode(String mode) {
        this.mode = mode;
    }

    @Override
    public final String toString() {
        return String.valueOf(mode);
    }

    /**
     * 未知取值时返回FIRST_MODE
     */
    public static LoginPassMode getMode(String mode) {
        // Calling equals on the literal keeps a null argument from throwing, so null also ends in
        // FIRST_MODE.
        if ("1".equals(mode)) {
            return FIRST_MODE;
        } else if ("2".equals(mode)) {
            return SECOND_MODE;
        } else {
            return FIRST_MODE;
        }
    }

}
