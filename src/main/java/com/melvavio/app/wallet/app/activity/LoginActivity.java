/*
 * A login screen with two tabs, verification-code login and password login, drawn over a
 * full-window layout with a blurred tab background on newer devices. onClick routes every button:
 * the code buttons request an SMS code (type 1) or a voice code (type 2) and start a 45-second
 * countdown, and the login button checks the phone number and the active tab's field before
 * calling the auth API with the shared loginCallback. Each action disables its button first and
 * re-enables it when a local check fails. The package-visible finishWithResult and
 * resetVerifyCodeButton close the screen with a result or restore the code buttons. The chosen tab
 * and the password visibility survive recreation through the saved instance state.
 */
package com.melvavio.app.wallet.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Selection;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvavio.app.wallet.R;
import com.melvavio.app.wallet.api.ApiClient;
import com.melvavio.app.wallet.api.callback.ActivityCallback;
import com.melvavio.app.wallet.app.EBYApplication;
import com.melvavio.app.wallet.bean.response.LoginEResponse;
import com.melvavio.app.wallet.util.Logger;
import com.melvavio.app.wallet.util.Navigator;
import com.melvavio.app.wallet.util.StringUtil;
import com.melvavio.app.wallet.util.ToastUtil;
import com.faradaj.blurbehind.BlurBehind;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Holds the timer started by the latest code request; each new request replaces the reference.
     */
    CountDownTimer countDownTimer;
    private View closeButton;
    private EditText phoneEdit, verifyCodeEdit, passwordEdit;
    TextView verifyCodeButton;
    private ImageView showPwdButton;
    private TextView voiceTipView;
    private View verifyCodeContainer, passwordContainer, tabContainer;
    private RadioGroup tabGroup;
    View loginButton;
    /**
     * voiceTipShown never goes back to false once set. verifyCodeLogin follows the selected tab,
     * and showPassword follows the eye button.
     */
    private boolean voiceTipShown = false, verifyCodeLogin, showPassword;
    /**
     * A single callback instance serves both login paths.
     */
    private ActivityCallback<LoginEResponse> loginCallback = new LoginCallback(this);


    /**
     * setResult comes before finish so the caller receives the code. overridePendingTransition,
     * called right after finish, replaces the exit animation with a slide out and uses no enter
     * animation.
     */
    final void finishWithResult(int resultCode) {
        setResult(resultCode);
        finish();
        overridePendingTransition(0, R.anim.bottom_out);
    }

    private void loginWithPassword() {
        // Disabling the button first blocks repeated taps. Every failed check re-enables it, while
        // the request path leaves it disabled here.
        loginButton.setEnabled(false);
        String mobile = phoneEdit.getText().toString();
        if (!StringUtil.isPhoneNumber(mobile)) {
            ToastUtil.showToast(R.string.phone_validate_error_msg);
            phoneEdit.requestFocus();
            loginButton.setEnabled(true);
        } else {
            String password = passwordEdit.getText().toString();
            if (StringUtil.isEmpty(password)) {
                ToastUtil.showToast(R.string.notice_password_blank);
                passwordEdit.requestFocus();
                loginButton.setEnabled(true);
            } else {
                try {
                    // Encryption can throw; any exception from it or from enqueue falls into the
                    // catch below.
                    String encPassword = StringUtil.encryptPassword(password);
                    ApiClient.authApi.loginByPassword(mobile, encPassword, Navigator.getChannel())
                            .enqueue(loginCallback);
                } catch (Exception e) {
                    // The failure path shows a system-error toast, restores the button and logs
                    // the exception.
                    ToastUtil.showToast(R.string.login_fail_system_error);
                    loginButton.setEnabled(true);
                    Logger.logError("LoginActivity", "登录出现异常,mobile=", e);
                }
            }
        }
    }

    /**
     * 请求验证码
     *
     * @param type 1:短信验证码;2:语音验证码
     */
    private void requestVerifyCode(int type) {
        //点击之后重置，验证完成后会恢复
        verifyCodeButton.setEnabled(false);
        // The voice link is disabled together with the SMS button, so neither kind of code can be
        // requested while this one is being handled.
        voiceTipView.setEnabled(false);
        String mobile = phoneEdit.getText().toString();
        if (!StringUtil.isPhoneNumber(mobile)) {
            ToastUtil.showToast(R.string.phone_validate_error_msg);
            phoneEdit.requestFocus();
            verifyCodeButton.setEnabled(true);
            voiceTipView.setEnabled(true);
        } else if (!EBYApplication.getInstance().isNetworkAvailable()) {
            ToastUtil.showToast(R.string.network_error_tip);
            verifyCodeButton.setEnabled(true);
            voiceTipView.setEnabled(true);
        } else {
            // Gray text and the count-down label, starting at 45, mark the button as waiting. The
            // timer then runs for 45 * 1000 = 45000 ms with a tick every 1000 ms.
            verifyCodeButton.setTextColor(getResources().getColor(R.color.text_color_light_gray));
            int seconds = 45;
            verifyCodeButton.setText(String.format(getString(R.string.voice_verify_code_tip_count_down), seconds));
            countDownTimer = new LoginCountDownTimer(this, seconds * 1000L, 1000L);
            countDownTimer.start();
            // The code type goes to the server as the string "1" or "2".
            ApiClient.authApi.sendVerifyCode(mobile, String.valueOf(type)).enqueue(new LoginEmptyCallback(this));
        }
    }

    /**
     * Follows the same flow as the password path, but sends the code as typed, with no encryption.
     * Only an empty code is rejected locally.
     */
    private void loginWithVerifyCode() {
        loginButton.setEnabled(false);
        String mobile = phoneEdit.getText().toString();
        if (!StringUtil.isPhoneNumber(mobile)) {
            ToastUtil.showToast(R.string.phone_validate_error_msg);
            phoneEdit.requestFocus();
            loginButton.setEnabled(true);
        } else {
            String verifyCode = verifyCodeEdit.getText().toString();
            if (StringUtil.isEmpty(verifyCode)) {
                ToastUtil.showToast(R.string.verify_code_error_msg);
                verifyCodeEdit.requestFocus();
                loginButton.setEnabled(true);
            } else {
                ApiClient.authApi.loginByVerifyCode(mobile, verifyCode, Navigator.getChannel())
                        .enqueue(loginCallback);
            }
        }
    }

    /**
     * The first call sets voiceTipShown and reveals the voice link, but only on the code tab.
     * Every call enables the voice link again and restores the SMS button.
     */
    final void resetVerifyCodeButton() {
        if (!voiceTipShown) {
            if (verifyCodeLogin) {
                voiceTipView.setVisibility(View.VISIBLE);
            }
            voiceTipShown = true;
        }
        voiceTipView.setEnabled(true);
        // Restores the orange colour and the retry label, undoing the gray countdown look set in
        // requestVerifyCode.
        verifyCodeButton.setTextColor(getResources().getColor(R.color.orange_fb5d4f));
        verifyCodeButton.setText(R.string.retry_get_verify_code);
        verifyCodeButton.setEnabled(true);
    }

    private void showVerifyCodeTab() {
        passwordContainer.setVisibility(View.GONE);
        verifyCodeContainer.setVisibility(View.VISIBLE);
        // On the code tab the voice link appears only after resetVerifyCodeButton has run at least
        // once.
        voiceTipView.setVisibility(voiceTipShown ? View.VISIBLE : View.GONE);
    }

    private void showPasswordTab() {
        passwordContainer.setVisibility(View.VISIBLE);
        verifyCodeContainer.setVisibility(View.GONE);
        updatePasswordVisibility();
        // The voice link is always hidden on the password tab.
        voiceTipView.setVisibility(View.GONE);
    }

    private void updatePasswordVisibility() {
        // The variation flag is combined with TYPE_CLASS_TEXT, which sets the input class.
        passwordEdit.setInputType(showPassword ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD |
                InputType.TYPE_CLASS_TEXT : InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType
                .TYPE_CLASS_TEXT);
        // Changing the input type can move the cursor, so the selection is put back at the end of
        // the text and typing continues there.
        Editable editable = passwordEdit.getText();
        if (editable != null) {
            Selection.setSelection(editable, editable.length());
        }
        // The eye icon's selected state mirrors showPassword.
        showPwdButton.setSelected(showPassword);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the code tab counts as the password tab.
        verifyCodeLogin = checkedId == R.id.tab_login_verify_code;
        if (verifyCodeLogin) {
            showVerifyCodeTab();
        } else {
            showPasswordTab();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close_btn:
                finishWithResult(RESULT_CANCELED);
                break;
            case R.id.login_get_verify_code_btn:
                requestVerifyCode(1);
                break;
            case R.id.login_show_pwd_btn:
                showPassword = !showPassword;
                updatePasswordVisibility();
                break;
            case R.id.login_voice_verify_code_tip:
                requestVerifyCode(2);
                break;
            case R.id.login_btn:
                if (verifyCodeLogin) {
                    loginWithVerifyCode();
                } else {
                    loginWithPassword();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the window to fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                .LayoutParams.MATCH_PARENT);
        closeButton = findViewById(R.id.login_close_btn);
        phoneEdit = (EditText) findViewById(R.id.login_phone_edit_view);
        tabGroup = (RadioGroup) findViewById(R.id.login_tab_group);
        verifyCodeContainer = findViewById(R.id.login_verify_code_container);
        passwordContainer = findViewById(R.id.login_password_container);
        verifyCodeEdit = (EditText) findViewById(R.id.login_verify_code_edit_view);
        verifyCodeButton = (TextView) findViewById(R.id.login_get_verify_code_btn);
        passwordEdit = (EditText) findViewById(R.id.login_password_edit_view);
        showPwdButton = (ImageView) findViewById(R.id.login_show_pwd_btn);
        loginButton = findViewById(R.id.login_btn);
        voiceTipView = (TextView) findViewById(R.id.login_voice_verify_code_tip);

        closeButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        showPwdButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        voiceTipView.setOnClickListener(this);

        Spanned spanned = Html.fromHtml(getString(R.string.voice_verify_code_tip));
        voiceTipView.setText(spanned);

        // The listener is attached before the tab is checked below. check only fires
        // onCheckedChanged when the checked id changes, so the explicit show call still sets up
        // the tab when it was already checked.
        tabGroup.setOnCheckedChangeListener(this);

        // A first start defaults to the code tab with the password masked, and a recreated
        // activity restores both flags.
        if (savedInstanceState != null) {
            verifyCodeLogin = savedInstanceState.getBoolean("verifyCodeLogin", true);
            showPassword = savedInstanceState.getBoolean("showPassword", false);
        } else {
            verifyCodeLogin = true;
            showPassword = false;
        }
        if (verifyCodeLogin) {
            tabGroup.check(R.id.tab_login_verify_code);
            showVerifyCodeTab();
        } else {
            tabGroup.check(R.id.tab_login_password);
            showPasswordTab();
        }

        tabContainer = findViewById(R.id.tab_container);
        // The blurred background is used only on API levels above 16; older devices get the plain
        // main background colour.
        if (Build.VERSION.SDK_INT > 16) {
            BlurBehind.getInstance().withAlpha(255).setBackground(tabContainer);
        } else {
            tabContainer.setBackgroundColor(getResources().getColor(R.color.main_bg));
        }
        phoneEdit.requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back acts like the close button and returns RESULT_CANCELED with the same slide-out
        // animation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(RESULT_CANCELED);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Analytics page tracking is paired: the page ends here and starts again in onResume.
        MobclickAgent.onPageEnd("LoginActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("LoginActivity");
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putBoolean("showPassword", showPassword);
        outState.putBoolean("verifyCodeLogin", verifyCodeLogin);
    }
}
