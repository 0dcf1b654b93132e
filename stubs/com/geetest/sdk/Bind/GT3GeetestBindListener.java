/*
 * A stand-in for the Geetest captcha SDK (com.geetest.sdk.Bind), which no registry serves: the listener
 * through which GT3GeetestUtilsBind reports each step of a captcha check. Every method has a default
 * that does nothing, so a caller overrides only the steps it cares about.
 */
package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public abstract class GT3GeetestBindListener {

    /** Extra query parameters for the register URL. */
    public Map<String, String> gt3CaptchaApi1() {
        return new HashMap<>();
    }

    /** The register URL's answer ({success, gt, challenge, new_captcha}). */
    public void gt3FirstResult(JSONObject jsonObject) {
    }

    /** The captcha dialog is showing. */
    public void gt3DialogReady() {
    }

    /** The person closed the dialog without solving the captcha. */
    public void gt3CloseDialog(int num) {
    }

    /** The captcha could not be run (register failed) or the validate URL refused the result. */
    public void gt3DialogOnError(String error) {
    }

    /** Extra form fields for the validate URL. */
    public Map<String, String> gt3SecondResult() {
        return new HashMap<>();
    }

    /** The validate URL's answer, when the SDK validates the result itself. */
    public void gt3DialogSuccessResult(String result) {
    }

    /** True: the caller validates the solved captcha itself (gt3GetDialogResult(true, result)). */
    public boolean gt3SetIsCustom() {
        return false;
    }

    /** The solved captcha: JSON with geetest_challenge, geetest_validate and geetest_seccode. */
    public void gt3GetDialogResult(String result) {
    }

    /** The solved captcha, for a caller that validates it itself (see gt3SetIsCustom). */
    public void gt3GetDialogResult(boolean status, String result) {
    }
}
