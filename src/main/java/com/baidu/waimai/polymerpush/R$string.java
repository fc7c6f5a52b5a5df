/*
 * Holds int identifiers of the string resources shown by the hwpush screens and dialogs, such as
 * button labels, tips and loading or empty-list text. Code resolves them through Android resource
 * lookups, so the displayed text follows the device locale while the identifier stays fixed.
 */
package com.baidu.waimai.polymerpush;

public final class R$string {
    /**
     * app_name and cloudpush_app_name are distinct identifiers with separate text, so code reading
     * a label must pick the one it means.
     */
    public static final int app_name = 2131230820;
    public static final int cloudpush_app_name = 2131230734;
    public static final int hwpush_ability_value = 2131231636;
    public static final int hwpush_cancel = 2131230741;
    public static final int hwpush_collect = 2131230742;
    public static final int hwpush_collect_tip = 2131230743;
    public static final int hwpush_collect_tip_known = 2131230744;
    public static final int hwpush_delete = 2131230745;
    public static final int hwpush_deltitle = 2131230746;
    /**
     * The dialog limit title, message and ok label are three separate strings that a dialog has to
     * fetch one by one.
     */
    public static final int hwpush_dialog_limit_message = 2131230747;
    public static final int hwpush_dialog_limit_ok = 2131230748;
    public static final int hwpush_dialog_limit_title = 2131230749;
    public static final int hwpush_forward = 2131230750;
    public static final int hwpush_goback = 2131230751;
    public static final int hwpush_loading_title = 2131230752;
    public static final int hwpush_msg_collect = 2131230753;
    public static final int hwpush_msg_favorites = 2131230754;
    public static final int hwpush_no_collection = 2131230755;
    public static final int hwpush_refresh = 2131230756;
    public static final int hwpush_request_provider_permission = 2131230757;
    public static final int hwpush_richmedia = 2131230758;
    /**
     * hwpush_selectall and hwpush_unselectall are separate strings, so any label switching between
     * selecting and clearing all must swap identifiers.
     */
    public static final int hwpush_selectall = 2131230759;
    public static final int hwpush_unselectall = 2131230760;
}
