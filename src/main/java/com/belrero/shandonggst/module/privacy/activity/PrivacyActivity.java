/*
 * Shows a consent screen with two tappable document titles and agree and disagree buttons.
 * initData builds the text with the app name and marks each bracketed title with a ClickableSpan
 * that opens WebLinkActivity on its page. It also enables link handling on the text view. Agree
 * finishes with result code 998 and disagree with 997, and the back key is consumed so that it
 * does not close the screen.
 */
package com.belrero.shandonggst.module.privacy.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belrero.shandonggst.R;
import com.belrero.shandonggst.core.base.BaseActivity;
import com.belrero.shandonggst.module.web.activity.WebLinkActivity;

public class PrivacyActivity extends BaseActivity {

    TextView tv2;
    TextView tvContent;
    TextView tvAgree;
    TextView tvDisagree;

    @Override
    public void findView() {
        // Only tv2 is looked up here; the other three views are looked up in initView, and
        // onViewClick dereferences tvAgree and tvDisagree.
        tv2 = $(R.id.tv_2);
    }

    @Override
    public void initView() {
        tvContent = $(R.id.tv_content);
        tvAgree = $(R.id.tv_agree);
        tvDisagree = $(R.id.tv_disagree);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData() {
        tv2.setText(String.format("感谢使用%s：", getResources().getString(R.string.app_name)));

        String s = String.format("我们非常重视您的个人信息及隐私保护，为了更好地保障您的个人权益，在您使用%sAPP服务之前，请务必认真阅读%s和%s的全部条款，以便您了解我们如何向您提供服务、保障您的合法权益，如何收集、使用、存储、共享您的相关个人信息，如何管理您的相关个人信息，以及我们对您提供的相关信息的保护方式等。",
                getResources().getString(R.string.app_name), "《用户协议》", "《隐私政策》");

        SpannableStringBuilder builder = new SpannableStringBuilder(s);

        int startYHXY = s.indexOf("《用户协议》");
        // Each title is six characters including its two brackets, so a span covers [start, start
        // + 6). If indexOf found the title at 40, the span would run from 40 to 46. A title of
        // another length would leave the span misaligned unless this offset changes.
        int endYHXY = startYHXY + 6;
        int startYSZC = s.indexOf("《隐私政策》");
        int endYSZC = startYSZC + 6;
        ClickableSpan yhxyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.URL, "https://policy.example/policy/#/pages/protocol/protocol");
                bundle.putString(WebLinkActivity.TITLE, "");
                bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
                startAty(WebLinkActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the default link paint, then overrides its color and removes the
                // underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_469bfe));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan yszcClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString(WebLinkActivity.URL, "https://policy.example/policy/#/pages/privacyPolicy/privacyPolicy");
                bundle.putString(WebLinkActivity.TITLE, "");
                bundle.putBoolean(WebLinkActivity.HAS_TITLE, true);
                startAty(WebLinkActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.blue_469bfe));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(yhxyClickSpan, startYHXY, endYHXY, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yszcClickSpan, startYSZC, endYSZC, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        // White replaces the highlight drawn behind a span while it is pressed.
        tvContent.setHighlightColor(ContextCompat.getColor(getContext(), R.color.white));
        // Without LinkMovementMethod the text view does not pass taps to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    public void onViewClick() {
        tvAgree.setOnClickListener(v -> {
            // The starting screen tells the two choices apart only by the result code, 998 here
            // and 997 below.
            setResult(998);
            finishAty();
        });
        tvDisagree.setOnClickListener(v -> {
            setResult(997);
            finishAty();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the back key, consuming it, and false for every other key without
        // calling super, so those keys are reported as unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
