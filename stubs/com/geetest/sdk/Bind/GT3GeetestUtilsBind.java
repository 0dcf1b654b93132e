/*
 * A stand-in for the Geetest captcha SDK (com.geetest.sdk.Bind.GT3GeetestUtilsBind), which no registry
 * serves. A captcha service: this plain stand-in asks the register URL it is given (on the app's
 * server) for a challenge, shows a dialog whose one button stands for the person solving the puzzle,
 * and then hands the listener geetest_challenge / geetest_validate / geetest_seccode as the SDK does.
 * When the listener does not validate the result itself (gt3SetIsCustom() false), it posts them to the
 * validate URL and reports the answer. Its requests run on the app's RxJava io threads.
 */
package com.geetest.sdk.Bind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class GT3GeetestUtilsBind {

    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean dialogTouch = true;
    private AlertDialog dialog;

    public GT3GeetestUtilsBind(Context context) {
    }

    /** Whether a touch outside the dialog or the back key closes it. */
    public void setDialogTouch(boolean touch) {
        dialogTouch = touch;
        if (dialog != null) {
            dialog.setCancelable(touch);
            dialog.setCanceledOnTouchOutside(touch);
        }
    }

    public void getGeetest(Context context, String registerUrl, String validateUrl, String lang,
                           GT3GeetestBindListener listener) {
        Uri.Builder uri = Uri.parse(registerUrl).buildUpon()
                .appendQueryParameter("t", String.valueOf(System.currentTimeMillis()));
        for (Map.Entry<String, String> e : listener.gt3CaptchaApi1().entrySet())
            uri.appendQueryParameter(e.getKey(), e.getValue());
        Schedulers.io().scheduleDirect(() -> {
            try {
                JSONObject register = new JSONObject(request(uri.build().toString(), null));
                main.post(() -> {
                    listener.gt3FirstResult(register);
                    if (register.optInt("success") != 1 || register.optString("challenge").isEmpty()) {
                        listener.gt3DialogOnError(register.toString());
                        return;
                    }
                    showDialog(context, register, validateUrl, listener);
                });
            } catch (IOException | JSONException e) {
                main.post(() -> listener.gt3DialogOnError(String.valueOf(e.getMessage())));
            }
        });
    }

    private void showDialog(Context context, JSONObject register, String validateUrl, GT3GeetestBindListener listener) {
        gt3Dismiss();
        dialog = new AlertDialog.Builder(context)
                .setTitle("安全验证")
                .setMessage("请点击按钮完成验证")
                .setPositiveButton("点击验证", null)
                .create();
        dialog.setCancelable(dialogTouch);
        dialog.setCanceledOnTouchOutside(dialogTouch);
        dialog.setOnCancelListener(d -> listener.gt3CloseDialog(1));
        dialog.show();
        listener.gt3DialogReady();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            v.setEnabled(false);
            dialog.setMessage("验证中…");
            String result = solved(register);
            listener.gt3GetDialogResult(result);
            if (listener.gt3SetIsCustom()) {
                listener.gt3GetDialogResult(true, result);
            } else {
                validate(validateUrl, result, listener);
            }
        });
    }

    /** What the SDK hands over once the person has solved the puzzle for this challenge. */
    private static String solved(JSONObject register) {
        String challenge = register.optString("challenge");
        String validate = md5(challenge + register.optString("gt"));
        try {
            return new JSONObject()
                    .put("geetest_challenge", challenge)
                    .put("geetest_validate", validate)
                    .put("geetest_seccode", validate + "|jordan")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void validate(String validateUrl, String result, GT3GeetestBindListener listener) {
        Uri.Builder form = new Uri.Builder();
        try {
            JSONObject json = new JSONObject(result);
            for (String k : new String[]{"geetest_challenge", "geetest_validate", "geetest_seccode"})
                form.appendQueryParameter(k, json.getString(k));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, String> e : listener.gt3SecondResult().entrySet())
            form.appendQueryParameter(e.getKey(), e.getValue());
        String body = form.build().getEncodedQuery();
        Schedulers.io().scheduleDirect(() -> {
            try {
                String answer = request(validateUrl, body);
                main.post(() -> {
                    listener.gt3DialogSuccessResult(answer);
                    gt3TestFinish();
                });
            } catch (IOException e) {
                main.post(() -> {
                    listener.gt3DialogOnError(String.valueOf(e.getMessage()));
                    gt3TestClose();
                });
            }
        });
    }

    /** The check passed: the dialog goes. */
    public void gt3TestFinish() {
        gt3Dismiss();
    }

    /** The check failed: the dialog goes. */
    public void gt3TestClose() {
        gt3Dismiss();
    }

    public void gt3Dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }

    /** GET (body null) or form POST; the answer's text, or IOException when the status is not 2xx. */
    private static String request(String url, String formBody) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setConnectTimeout(15000);
            c.setReadTimeout(15000);
            if (formBody != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(formBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            InputStream in = code / 100 == 2 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] b = new byte[4096];
                    for (int n; (n = i.read(b)) > 0; ) buf.write(b, 0, n);
                }
            }
            String text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            if (code / 100 != 2) throw new IOException("HTTP " + code + " " + text);
            return text;
        } finally {
            c.disconnect();
        }
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
