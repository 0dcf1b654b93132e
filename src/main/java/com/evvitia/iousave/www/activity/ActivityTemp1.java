/*
 * Shows either the privacy policy or the user agreement, chosen by a boolean intent extra. The
 * text comes from a named file through UtilFile.read2. The first occurrence of each known section
 * heading is made bold before the text is shown in a scrolling text view.
 */
package com.evvitia.iousave.www.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.evvitia.iousave.www.R;
import com.evvitia.iousave.www.binding.ScrollTextBinding;
import com.evvitia.iousave.www.util.UtilFile;

import java.io.Serializable;

import kotlin.text.StringsKt;

public final class ActivityTemp1 extends BaseActivity<ScrollTextBinding> {
    /**
     * Defaults to false, so a missing or non-Boolean extra shows the user agreement.
     */
    private boolean isPrivacyPolicy;

    private void readPolicyType() {
        if (getIntent()!=null && getIntent().getExtras()!=null && getIntent().getExtras().containsKey("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE")) {
            Serializable serializable = getIntent()!=null && getIntent().getExtras()!=null ? getIntent().getExtras().getSerializable("KEY_BUNDLE_LOGIN_BY_MOBILE_TYPE") : null;
            if (serializable instanceof Boolean) {
                isPrivacyPolicy = ((Boolean) serializable).booleanValue();
            }
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // Must run before setContentLayout, because the screen title depends on this flag.
        readPolicyType();
        setContentLayout(R.layout.activity_temp_1, isPrivacyPolicy ? "隐私政策" : "用户协议");

        if (getBinding()!=null && getBinding().titleView!=null) getBinding().titleView.setText(isPrivacyPolicy ? "隐私政策" : "易存证用户服务协议");

        String[] texts;

        String text;
        if (isPrivacyPolicy) {
            text = UtilFile.Companion.read2(this, "yinsizhengce.txt");
            texts = new String[]{"1. 适用范围", "2. 信息使用", "3. 信息披露", "4. 信息存储和交换", "5. Cookie的使用", "6. 信息安全", "7.本隐私政策的更改"};
        } else {
            text = UtilFile.Companion.read2(this, "yonghuxieyi.txt");
            texts = new String[]{"一、注册信息和隐私保护","二、使用规则","三、不可抗力、免责及责任限制","四、知识产权和其他合法权益","五、青少年用户特别提示","六、其他"};
        }

        //章节标题加粗
        SpannableString spannableString = new SpannableString(text);
        for (String x : texts) {
            // The search is case-sensitive and starts at 0, so only the first occurrence of each
            // heading is bolded.
            int index = StringsKt.indexOf((CharSequence) text, x, 0, false);
            // A heading not found in the text is skipped, so a missing heading leaves the text
            // unstyled there.
            if (index != -1) {
                // A heading found at index 10 with length 6 is bolded over 10 to 16. The end is
                // exclusive, so text inserted right after it stays plain.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index+x.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        if (getBinding()!=null && getBinding().textView!=null) getBinding().textView.setText(spannableString);
    }

    @Override
    protected void setupStatusBarView (View statusBarView, RelativeLayout actionBarRoot) {
        super.setupStatusBarView(statusBarView, actionBarRoot);
        if (actionBarRoot!=null) actionBarRoot.setVisibility(View.VISIBLE);
    }
}
