/*
 * Runs a phone-number login screen in three stages: number entry, then either a password or a
 * five-box one-time code, as the server's first-step reply asks. The next button, the code boxes
 * and the resend buttons route into Retrofit calls built from the injected Retrofit instance, and
 * each call carries the same seven headers read from PrefManager. The click handlers and the
 * network callbacks share loginStep, resendEnabled and resendTimer, and these decide what a tap
 * does. After a successful login, the launch intent's extras, captured in onCreateView, choose
 * which screen opens before the host activity finishes.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Firststep;
import com.prinelix.mihmansho.Model.Login;
import com.prinelix.mihmansho.Model.numberresponse;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkimge;
import com.prinelix.mihmansho.event.mizbancheck;
import com.prinelix.mihmansho.event.noredirect;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The host must be a loginactivity whenever a first-step reply carries a status other than 1,
 * because that branch casts getActivity() to show registerfragtwo. The callbacks write straight to
 * the view fields, so those views must still exist when a reply arrives.
 */
public class login_new extends Fragment {
    /**
     * Filled by the inject(this) call in onCreateView. Every request method creates its service
     * interface from it, so no request may run before that call.
     */
    @Inject
    Retrofit retrofit;
    View rootView;
    TextView statusText;
    RelativeLayout nextButton;
    EditText numberInput;
    EditText passwordInput;
    RelativeLayout passwordContainer;
    RelativeLayout numberContainer;
    LinearLayout oneTimeContainer;
    LinearLayout forgetContainer;
    TextView oneTimeButton;
    TextView voiceOneTimeText;
    TextView forgetButton;
    EditText codeInput1;
    EditText codeInput2;
    EditText codeInput3;
    EditText codeInput4;
    EditText codeInput5;
    /**
     * Holds the five code boxes joined in order, rebuilt just before each code submission. Boxes
     * holding 7, 0, 4, 1 and 9 give 70419.
     */
    String enteredCode;
    RelativeLayout resendContainer;
    RelativeLayout resendSmsButton;
    RelativeLayout resendVoiceButton;
    LinearLayout oneTimeLayout;
    LinearLayout smsResendLayout;
    LinearLayout voiceResendLayout;
    TextView countdownText;
    TextView countdownText2;
    TextView smsResendText;
    TextView voiceResendText;
    ProgressBar progressBar;
    ProgressBar voiceProgress;
    ProgressBar smsProgress;
    TextView errorText;
    /**
     * Created in onCreateView before any request. It supplies the header values and the stored
     * session data that every request sends.
     */
    PrefManager prefManager;
    /**
     * The intent that started the host activity, read once in onCreateView. Its extras fill the
     * extra* fields and, checked again after login, decide between finishing and redirecting.
     */
    Intent launchIntent;
    /**
     * Routing key from the "type" extra. After login, each of "1" to "7" and "15" picks a
     * destination, and any other value opens nothing before the activity finishes.
     */
    String extraType;
    String extraProductId;
    String extraProductType;
    String extraSubProductId;
    String extraMessage;
    String extraOrderId;
    String extraUserId;
    String extraLink;
    String extraFollowUpNum;
    /**
     * Overwritten only when the extra is present, so otherwise it stays null. The code-login type
     * 7 branch compares it using "2".equals, which accepts that null.
     */
    String extraExternalType;
    /**
     * Also stays null when absent. The password-login type 2 branch forwards it as "typemain" and
     * picks type "401" instead of "400" when it equals "2".
     */
    String extraMainType;
    RelativeLayout voiceContainer;
    /**
     * The current stage: 0 asks for the number, 1 for the password, 3 for the one-time code. Only
     * these three values are ever assigned, and only reply callbacks change them. The next button
     * reads this field to choose which request to send.
     */
    int loginStep = 0;
    /**
     * False while a 120-second countdown runs. The countdown sets it true at its last second, and
     * both resend buttons refuse to send until then.
     */
    boolean resendEnabled = false;
    /**
     * The voice button label from the latest first-step reply, copied alongside showVoiceButton.
     * The countdown itself reads the label from the reply body, not from this field.
     */
    String voiceButtonText;
    /**
     * Says whether the server offered voice resend. It is read when the countdown ends to decide
     * whether the voice resend controls become visible.
     */
    boolean showVoiceButton = false;
    /**
     * The single live countdown. Each new countdown cancels this one before replacing it, and
     * onDestroyView cancels it so that no tick writes to views after they are gone.
     */
    CountDownTimer resendTimer;

    /**
     * Looks up the views for the number and password stages and the one-time and forget options
     * shown beside the password. onCreateView calls it right after inflation and finds the
     * remaining views itself.
     */
    public void init(View view) {
        this.numberInput = view.findViewById(R.id.number);
        this.nextButton = view.findViewById(R.id.next);
        this.passwordInput = view.findViewById(R.id.password);
        this.passwordContainer = view.findViewById(R.id.passwordrell);
        this.numberContainer = view.findViewById(R.id.numberrell);
        this.oneTimeButton = view.findViewById(R.id.onetime);
        this.forgetButton = view.findViewById(R.id.forget);
        this.voiceOneTimeText = view.findViewById(R.id.yaonetime);
        this.oneTimeLayout = view.findViewById(R.id.linonetime);
        this.oneTimeContainer = view.findViewById(R.id.rellonetime);
        this.forgetContainer = view.findViewById(R.id.rellforget);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation must come first, because init and the lookups below all search this root view.
        this.rootView = inflater.inflate(R.layout.login_new, container, false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject(this);
        init(this.rootView);
        this.codeInput1 = this.rootView.findViewById(R.id.ed1);
        this.codeInput2 = this.rootView.findViewById(R.id.ed2);
        this.codeInput3 = this.rootView.findViewById(R.id.ed3);
        this.codeInput4 = this.rootView.findViewById(R.id.ed4);
        this.codeInput5 = this.rootView.findViewById(R.id.ed5);
        TextView regText = this.rootView.findViewById(R.id.reg);
        TextView resendText = this.rootView.findViewById(R.id.resend);
        this.resendSmsButton = this.rootView.findViewById(R.id.resendsms);
        this.resendVoiceButton = this.rootView.findViewById(R.id.resendvoice);
        this.voiceContainer = this.rootView.findViewById(R.id.ya);
        this.smsResendLayout = this.rootView.findViewById(R.id.linresendsms);
        this.voiceResendLayout = this.rootView.findViewById(R.id.linresendvoice);
        this.smsResendText = this.rootView.findViewById(R.id.textresendsms);
        this.voiceResendText = this.rootView.findViewById(R.id.textresendvoice);
        this.progressBar = this.rootView.findViewById(R.id.progress);
        this.voiceProgress = this.rootView.findViewById(R.id.progressresendvoice);
        this.smsProgress = this.rootView.findViewById(R.id.progressresendsms);
        this.statusText = this.rootView.findViewById(R.id.text);
        this.resendContainer = this.rootView.findViewById(R.id.rellresend);
        this.countdownText = this.rootView.findViewById(R.id.sanie);
        this.countdownText2 = this.rootView.findViewById(R.id.sanie2);
        this.errorText = this.rootView.findViewById(R.id.error);
        // Created before the notification read and before any request, since every request takes
        // its header values from it.
        this.prefManager = new PrefManager(getActivity());
        this.numberInput.clearFocus();
        // Keeps the soft keyboard hidden when the screen opens. Together with clearing focus on
        // the number field, this means nothing is typed until the user taps a field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.prefManager.getIMEI();
        this.launchIntent = getActivity().getIntent();
        // Each extra is copied once here. getString returns null for an absent key, so the fields
        // for missing extras stay null.
        if (this.launchIntent.getExtras() != null) {
            this.extraType = this.launchIntent.getExtras().getString("type");
            this.extraProductId = this.launchIntent.getExtras().getString("productid");
            this.extraProductType = this.launchIntent.getExtras().getString("typeproduct");
            this.extraSubProductId = this.launchIntent.getExtras().getString("subproductid");
            this.extraMessage = this.launchIntent.getExtras().getString("message");
            this.extraOrderId = this.launchIntent.getExtras().getString("orderid");
            this.extraUserId = this.launchIntent.getExtras().getString("userid");
            this.extraLink = this.launchIntent.getExtras().getString("link");
            this.extraFollowUpNum = this.launchIntent.getExtras().getString("FollowUpNum");
            if (this.launchIntent.getExtras().getString("typeexternal") != null) {
                this.extraExternalType = this.launchIntent.getExtras().getString("typeexternal");
            }
            if (this.launchIntent.getExtras().getString("typemain") != null) {
                this.extraMainType = this.launchIntent.getExtras().getString("typemain");
            }
        }
        // A launch from a notification tap reports that notification as read before any login.
        // This relies on retrofit and prefManager having been set above.
        if (this.launchIntent.getExtras() != null && this.launchIntent.getExtras().getBoolean("NotiClick")) {
            requestcoderead(this.launchIntent.getExtras().getString("NotifId"));
        }
        this.numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text holds any ASCII digit, the whole text is rewritten through
                // Utilty.numE2P and the cursor moves to the end, so typing continues after the
                // last character. The check runs once for each of the ten digits, so text with
                // several distinct digits is rewritten once per digit found.
                String[] digits = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                for (String number : digits) {
                    if (s.toString().contains(number + "")) {
                        login_new.this.numberInput.setText(Utilty.numE2P(login_new.this.numberInput.getText().toString()));
                        login_new.this.numberInput.setSelection(login_new.this.numberInput.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The five code boxes form a chain: filling a box moves focus to the next one, and
        // emptying a box moves focus back to the previous one. The first box has no previous box,
        // so it only moves forward.
        this.codeInput1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_new.this.codeInput1.getText().toString().length() == 1) {
                    login_new.this.codeInput2.requestFocus();
                }
                login_new.this.codeInput1.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.codeInput2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus follows the length of the box's text. One character jumps ahead to box 3,
                // and clearing the box returns to box 1 for correction.
                if (login_new.this.codeInput2.getText().toString().length() == 1) {
                    login_new.this.codeInput3.requestFocus();
                }
                if (login_new.this.codeInput2.getText().toString().length() == 0) {
                    login_new.this.codeInput1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.codeInput3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_new.this.codeInput3.getText().toString().length() == 1) {
                    login_new.this.codeInput4.requestFocus();
                }
                if (login_new.this.codeInput3.getText().toString().length() == 0) {
                    login_new.this.codeInput2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        this.codeInput4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_new.this.codeInput4.getText().toString().length() == 1) {
                    login_new.this.codeInput5.requestFocus();
                }
                if (login_new.this.codeInput4.getText().toString().length() == 0) {
                    login_new.this.codeInput3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The fifth box has no next box. Instead, one character in it runs the same check and
        // submission as the next button does at step 3, so the user need not tap next.
        this.codeInput5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (login_new.this.codeInput5.getText().toString().length() == 0) {
                    login_new.this.codeInput4.requestFocus();
                }
                // The last digit submits the code automatically
                if (login_new.this.codeInput5.getText().toString().length() == 1) {
                    login_new.this.statusText.setVisibility(View.GONE);
                    login_new.this.progressBar.setVisibility(View.VISIBLE);
                    // If any box is still empty, for example boxes 1 to 4 hold 1, 2, empty and 4
                    // when the last digit is typed, the spinner is withdrawn and the error text
                    // shown instead of sending.
                    if (login_new.this.codeInput1.getText().toString().equals("") || login_new.this.codeInput2.getText().toString().equals("") || login_new.this.codeInput3.getText().toString().equals("") || login_new.this.codeInput4.getText().toString().equals("") || login_new.this.codeInput5.getText().toString().equals("")) {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                        login_new.this.errorText.setVisibility(View.VISIBLE);
                        return;
                    }
                    login_new.this.enteredCode = login_new.this.codeInput1.getText().toString() + login_new.this.codeInput2.getText().toString() + login_new.this.codeInput3.getText().toString() + login_new.this.codeInput4.getText().toString() + login_new.this.codeInput5.getText().toString();
                    // Sends the raw number text, which requestcodeloginwithcode converts itself,
                    // with the stored ucode and the joined code. The spinner stays until the
                    // reply's callback hides it.
                    requestcodeloginwithcode(numberInput.getText().toString(), login_new.this.prefManager.Ucode(), login_new.this.enteredCode);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The status text is swapped for the spinner before the stage check, so each path must
        // start a request whose callback restores them or restore them itself. The three ifs are
        // not chained with else, but only one can match, because loginStep changes only later,
        // inside a reply callback.
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login_new.this.statusText.setVisibility(View.GONE);
                login_new.this.progressBar.setVisibility(View.VISIBLE);
                if (login_new.this.loginStep == 0) {
                    // Only the length is checked. An entry of 11 or more characters is sent, while
                    // 10 characters shows the invalid-number message and restores the button.
                    if (login_new.this.numberInput.length() >= 11) {
                        requestcode(numberInput.getText().toString(), false);
                    } else {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                        Utilty.showmessage(login_new.this.getActivity(), "شماره موبایل نامعتبر است ");
                    }
                }
                if (login_new.this.loginStep == 1 && login_new.this.passwordInput.getText() != null) {
                    // The number passes through Utilty.ToEnglishNumber and becomes the login
                    // username, sent with the password text as typed.
                    login_new.this.requestcodelogin(Utilty.ToEnglishNumber(login_new.this.numberInput.getText().toString()), login_new.this.passwordInput.getText().toString());
                }
                if (login_new.this.loginStep == 3) {
                    // The same empty-box guard as in the fifth box's watcher. It covers a tap on
                    // next after a box was cleared.
                    if (login_new.this.codeInput1.getText().toString().equals("") || login_new.this.codeInput2.getText().toString().equals("") || login_new.this.codeInput3.getText().toString().equals("") || login_new.this.codeInput4.getText().toString().equals("") || login_new.this.codeInput5.getText().toString().equals("")) {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                        login_new.this.errorText.setVisibility(View.VISIBLE);
                        return;
                    }
                    login_new.this.enteredCode = login_new.this.codeInput1.getText().toString() + login_new.this.codeInput2.getText().toString() + login_new.this.codeInput3.getText().toString() + login_new.this.codeInput4.getText().toString() + login_new.this.codeInput5.getText().toString();
                    requestcodeloginwithcode(numberInput.getText().toString(), login_new.this.prefManager.Ucode(), login_new.this.enteredCode);
                }
            }
        });
        this.forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the forget-password web page in TestActivity2, passing the typed number as
                // the mobile query value exactly as entered, with no digit conversion.
                String url = "https://www.lodging.example/account/forgetpassword?view=mobApp&mobile=" + login_new.this.numberInput.getText().toString();
                Intent i = new Intent(login_new.this.getActivity(), TestActivity2.class);
                i.putExtra("URL_EXTRA_NAME_STR", url);
                login_new.this.getActivity().startActivity(i);
            }
        });
        this.oneTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for a one-time code by SMS from the password stage. A successful reply
                // switches the screen to the code stage.
                requestcodeone(numberInput.getText().toString(), true, false);
            }
        });
        // Setting a listener makes the container clickable, so taps on it that miss the buttons
        // inside do nothing.
        this.resendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        this.resendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends by SMS only after the countdown has set resendEnabled. An earlier tap
                // only shows the 120-second wait message.
                if (login_new.this.resendEnabled) {
                    requestcodeone(numberInput.getText().toString(), true, false);
                    return;
                }
                Utilty.showmessage(login_new.this.getActivity(), " پس از اتمام ۱۲۰ ثانیه فعال می شود !");
            }
        });
        this.resendVoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (login_new.this.resendEnabled) {
                    // Voice resend passes isvoice true, so the voice spinner replaces its label
                    // while the request runs.
                    requestcodeone(numberInput.getText().toString(), true, true);
                    return;
                }
                Utilty.showmessage(login_new.this.getActivity(), " پس از اتمام ۱۲۰ ثانیه فعال می شود !");
            }
        });
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // The timer keeps firing after the views are torn down, so it is cancelled first. It is
        // null if the code stage was never reached.
        if (this.resendTimer != null) {
            this.resendTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * The first login step sends the number, converted by FormatHelper.ToEnglishNumber, and reads
     * back which stage comes next. The sms flag goes out as the iscode query value, and the next
     * button always passes false. A started call returns early and leaves the button restore to
     * its callbacks, while missing connectivity or a thrown exception falls through to the restore
     * at the end.
     */
    public void requestcode(String mobile, boolean sms) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservice myInterface = this.retrofit.create(postservice.class);
                myInterface.loginfirststep(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), FormatHelper.ToEnglishNumber(mobile), sms).enqueue(new Callback<Firststep>() {
                    @Override
                    public void onFailure(Call<Firststep> call, Throwable t) {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<Firststep> call, Response<Firststep> response) {
                        // A null body, as Retrofit gives for a non-success HTTP status, only
                        // restores the button.
                        if (response.body() != null) {
                            if (response.body().getErrorCode().intValue() == 0) {
                                // For any reply with no error, the ucode goes to Utilty.saveUcode
                                // and the voice settings into prefManager before the status picks
                                // the stage.
                                Utilty.saveUcode(response.body().getUcode(), login_new.this.prefManager);
                                login_new.this.prefManager.setShowbuttonvoice(response.body().getShowButtonVoice());
                                login_new.this.prefManager.setTextbuttonvoice(response.body().getTextButtonVoice());
                                // Status 1 keeps the user on this screen, with the step choosing
                                // password (1) or code (3). Any other status stores the converted
                                // number and switches the host to registerfragtwo.
                                if (response.body().getStatus().intValue() == 1) {
                                    if (response.body().getStep().intValue() == 1) {
                                        login_new.this.loginStep = 1;
                                        login_new.this.numberContainer.setVisibility(View.GONE);
                                        login_new.this.passwordContainer.setVisibility(View.VISIBLE);
                                        login_new.this.passwordInput.requestFocus();
                                        // The password stage also shows the one-time code and
                                        // forget options as alternatives to typing the password.
                                        login_new.this.oneTimeContainer.setVisibility(View.VISIBLE);
                                        login_new.this.forgetContainer.setVisibility(View.VISIBLE);
                                        login_new.this.voiceOneTimeText.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().getStep().intValue() == 3) {
                                        login_new.this.loginStep = 3;
                                        login_new.this.numberContainer.setVisibility(View.GONE);
                                        login_new.this.passwordContainer.setVisibility(View.GONE);
                                        login_new.this.oneTimeContainer.setVisibility(View.GONE);
                                        login_new.this.forgetContainer.setVisibility(View.GONE);
                                        login_new.this.voiceOneTimeText.setVisibility(View.GONE);
                                        login_new.this.oneTimeLayout.setVisibility(View.VISIBLE);
                                        login_new.this.resendVoiceButton.setVisibility(View.GONE);
                                        login_new.this.voiceContainer.setVisibility(View.GONE);
                                        login_new.this.countdownText.setVisibility(View.VISIBLE);
                                        login_new.this.smsResendLayout.setVisibility(View.VISIBLE);
                                        login_new.this.smsResendText.setVisibility(View.GONE);
                                        login_new.this.showVoiceButton = response.body().getShowButtonVoice();
                                        login_new.this.voiceButtonText = response.body().getTextButtonVoice();
                                        login_new.this.prefManager.setShowbuttonvoice(response.body().getShowButtonVoice());
                                        login_new.this.prefManager.setTextbuttonvoice(response.body().getTextButtonVoice());
                                        // Resend stays locked until the new countdown reaches its
                                        // last second.
                                        login_new.this.resendEnabled = false;
                                        // Resend options are enabled once the 120-second countdown ends
                                        CountDownTimer count = new CountDownTimer(120000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                // Counts 120 seconds in one-second ticks. The
                                                // remaining milliseconds are divided down to whole
                                                // seconds, so 119400 ms shows as 119 in both
                                                // countdown texts after
                                                // FormatHelper.toPersianNumber2.
                                                login_new.this.countdownText.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                                login_new.this.countdownText2.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                                // The reveal runs when the whole seconds reach 1,
                                                // which covers any remaining time from 1000 to 1999
                                                // ms. It unlocks resend, hides the countdowns and
                                                // pending layouts, and shows both resend labels. The
                                                // voice button and its label appear only if the
                                                // reply offered voice.
                                                if (Long.toString(millisUntilFinished / 1000).equals("1")) {
                                                    login_new.this.resendEnabled = true;
                                                    login_new.this.countdownText.setVisibility(View.GONE);
                                                    login_new.this.countdownText2.setVisibility(View.GONE);
                                                    login_new.this.smsResendLayout.setVisibility(View.GONE);
                                                    login_new.this.smsResendText.setVisibility(View.VISIBLE);
                                                    login_new.this.voiceResendLayout.setVisibility(View.GONE);
                                                    login_new.this.voiceResendText.setVisibility(View.VISIBLE);
                                                    if (login_new.this.showVoiceButton) {
                                                        login_new.this.resendVoiceButton.setVisibility(View.VISIBLE);
                                                        login_new.this.voiceContainer.setVisibility(View.VISIBLE);
                                                        // The label comes from the captured reply body.
                                                        // voiceButtonText was filled from that same reply,
                                                        // so the two match.
                                                        login_new.this.voiceResendText.setText(response.body().getTextButtonVoice());
                                                        return;
                                                    }
                                                    login_new.this.resendVoiceButton.setVisibility(View.GONE);
                                                    login_new.this.voiceContainer.setVisibility(View.GONE);
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Replays a tick at 1000 ms, which divides to 1, so
                                                // the reveal still happens when no tick landed
                                                // inside the last second.
                                                onTick(1000);
                                            }
                                        };
                                        // Cancelling the old timer first stops a repeated first
                                        // step from leaving two countdowns writing to the same
                                        // texts.
                                        if (login_new.this.resendTimer != null) {
                                            login_new.this.resendTimer.cancel();
                                        }
                                        login_new.this.resendTimer = count;
                                        count.start();
                                        login_new.this.resendSmsButton.setVisibility(View.VISIBLE);
                                        login_new.this.smsProgress.setVisibility(View.GONE);
                                        login_new.this.voiceProgress.setVisibility(View.GONE);
                                    }
                                } else {
                                    // The number is stored in its converted form before
                                    // registerfragtwo is shown, so that screen works from the
                                    // digits that were sent.
                                    login_new.this.prefManager.setNumber(FormatHelper.ToEnglishNumber(mobile));
                                    // getActivity() returns null once the fragment is detached,
                                    // and then the switch is skipped. Otherwise the cast needs the
                                    // host to be a loginactivity.
                                    if (login_new.this.getActivity() != null) {
                                        ((loginactivity) Objects.requireNonNull(login_new.this.getActivity())).showFragment(new registerfragtwo());
                                    }
                                }
                            } else {
                                if (login_new.this.getActivity() != null) {
                                    // A non-zero error code shows the server's description and
                                    // leaves the stage unchanged.
                                    Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                            // Every reply with a body reaches this point, stage changes included,
                            // so the next button always comes back from its spinner.
                            login_new.this.statusText.setVisibility(View.VISIBLE);
                            login_new.this.progressBar.setVisibility(View.GONE);
                        } else {
                            login_new.this.statusText.setVisibility(View.VISIBLE);
                            login_new.this.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            } catch (Exception e) {
            }
        }
        this.statusText.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Password login. On a reply with no error, it passes the token, ucode, username and password
     * to the Utilty save helpers, moves Firstlogin from 1 to 2 and records the user type. It then
     * either honours a redirect=false launch, or posts events and opens the screen the launch
     * extras choose before finishing the activity. Error replies show the server's description,
     * and every reply with a body restores the status text.
     */
    public void requestcodelogin(final String username, final String password) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservicelogin myInterface = this.retrofit.create(postservicelogin.class);
                myInterface.login(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), username, password).enqueue(new Callback<Login>() {
                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().intValue() == 0) {
                                Utilty.saveToken(response.body().getToken(), login_new.this.prefManager);
                                Utilty.saveUcode(response.body().getUcode(), login_new.this.prefManager);
                                Utilty.saveUsername(username, login_new.this.prefManager);
                                Utilty.savePassword(password, login_new.this.prefManager);
                                // Only the value 1 is advanced; any other stored value is left as
                                // it is.
                                if (login_new.this.prefManager.Firstlogin() == 1) {
                                    login_new.this.prefManager.setFirstlogin(2);
                                }
                                login_new.this.prefManager.setUsertype(response.body().getUserType());
                                // A launch with redirect set to "false" skips all the routing
                                // below. It posts noredirect, opens a type 15 page full-screen
                                // when the product type is "full", and finishes at once, so the
                                // success toast and the other events are never sent.
                                if (login_new.this.launchIntent.getExtras() != null && login_new.this.launchIntent.getExtras().getString("redirect") != null && login_new.this.launchIntent.getExtras().getString("redirect").equals("false")) {
                                    EventBus.getDefault().post(new noredirect(true));
                                    if (login_new.this.extraType.equals("15")) {
                                        Intent intent = null;
                                        // Subproduct "1" passes the link unchanged to
                                        // TestActivity2html. Any other value first fills the token
                                        // into the link through linkWithToken and uses
                                        // TestActivity2.
                                        if (login_new.this.extraSubProductId.equals("1")) {
                                            if (login_new.this.extraProductType.equals("full")) {
                                                intent = new Intent(login_new.this.getActivity(), TestActivity2html.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                                login_new.this.startActivity(intent);
                                            }
                                        } else {
                                            login_new.this.extraLink = login_new.this.linkWithToken(login_new.this.extraLink);
                                            if (login_new.this.extraProductType.equals("full")) {
                                                intent = new Intent(login_new.this.getActivity(), TestActivity2.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                                login_new.this.startActivity(intent);
                                            }
                                        }
                                    }
                                    login_new.this.getActivity().finish();
                                    return;
                                }
                                // User type 2 posts mizbancheck unless the launch carried extras
                                // with type 15. A launch without extras always posts it.
                                if (response.body().getUserType().intValue() == 2) {
                                    if (login_new.this.launchIntent.getExtras() != null) {
                                        if (!login_new.this.extraType.equals("15")) {
                                            EventBus.getDefault().post(new mizbancheck(true));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new mizbancheck(true));
                                    }
                                }
                                // checkimge carries false only for a type 15 launch; every other
                                // case, including a launch with no extras, posts true.
                                if (login_new.this.launchIntent.getExtras() != null) {
                                    if (login_new.this.extraType.equals("15")) {
                                        EventBus.getDefault().post(new checkimge(false));
                                    } else {
                                        EventBus.getDefault().post(new checkimge(true));
                                    }
                                } else {
                                    EventBus.getDefault().post(new checkimge(true));
                                }
                                if (login_new.this.getActivity() != null) {
                                    Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                                // Destinations by type: 1 opens managementtour or manageactivity,
                                // 2 opens MainActivity or requestviewactivity, 3 opens
                                // paymentuseractivity2, 4 opens paymentcredit, 5 opens one of
                                // three product activities, 6 opens activitydialog, 7 opens
                                // TestActivity2 or MainActivity, and 15 calls openPage. The ids
                                // are read with Integer.parseInt, so those extras must hold
                                // decimal integers.
                                if (login_new.this.launchIntent.getExtras() != null) {
                                    if (login_new.this.extraType.equals("1")) {
                                        Intent intent = null;
                                        // A product id of "0" sends the product type, parsed as an
                                        // int, as the managementtour id. Otherwise the product id
                                        // is parsed, and the subproduct and product type strings
                                        // are passed through unchanged.
                                        if (login_new.this.extraProductId.equals("0")) {
                                            intent = new Intent(login_new.this.getActivity(), managementtour.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductType));
                                        } else {
                                            intent = new Intent(login_new.this.getActivity(), manageactivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("subproductid", login_new.this.extraSubProductId);
                                            intent.putExtra("typeproduct", login_new.this.extraProductType);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("2")) {
                                        Intent intent = null;
                                        // Order id "0" opens MainActivity with typemain forwarded
                                        // and type "400", or "401" when typemain is "2". Any other
                                        // order id opens requestviewactivity with the follow-up
                                        // number.
                                        if (login_new.this.extraOrderId.equals("0")) {
                                            String Checkextra = "400";
                                            if ("2".equals(login_new.this.extraMainType)) {
                                                Checkextra = "401";
                                                intent = new Intent(login_new.this.getActivity(), MainActivity.class);
                                                intent.putExtra("typemain", login_new.this.extraMainType);
                                            } else {
                                                intent = new Intent(login_new.this.getActivity(), MainActivity.class);
                                                intent.putExtra("typemain", login_new.this.extraMainType);
                                            }
                                            intent.putExtra("type", Checkextra);
                                        } else {
                                            if (login_new.this.extraProductType.equals("1")) {
                                                intent = new Intent(login_new.this.getActivity(), requestviewactivity.class);
                                            } else {
                                                intent = new Intent(login_new.this.getActivity(), requestviewactivity.class);
                                            }
                                            intent.putExtra("FollowUpNum", login_new.this.extraFollowUpNum);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("3")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), paymentuseractivity2.class);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("4")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), paymentcredit.class);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("5")) {
                                        // Product type "3", "2" or "1" picks touractivity,
                                        // experiactivity or homeactivityy, each given the parsed
                                        // product id and cm set to true. Any other product type
                                        // opens nothing.
                                        if (login_new.this.extraProductType.equals("3")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), touractivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                        if (login_new.this.extraProductType.equals("2")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), experiactivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                        if (login_new.this.extraProductType.equals("1")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), homeactivityy.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                    }
                                    if (login_new.this.extraType.equals("6")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), activitydialog.class);
                                        intent.putExtra("message", login_new.this.extraMessage);
                                        intent.putExtra("orderid", login_new.this.extraOrderId);
                                        intent.putExtra("userid", login_new.this.extraUserId);
                                        intent.putExtra("productid", login_new.this.extraProductId);
                                        intent.putExtra("checkweb", false);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("7")) {
                                        Intent intent = null;
                                        // Links containing the account messages path open directly
                                        // in TestActivity2. Any other link goes to MainActivity as
                                        // type 15 with the link extra.
                                        if (login_new.this.extraLink.contains("/account/home/messages")) {
                                            intent = new Intent(login_new.this.getActivity(), TestActivity2.class);
                                            intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                        } else {
                                            intent = new Intent(login_new.this.getActivity(), MainActivity.class);
                                            intent.putExtra("type", "15");
                                            intent.putExtra("link", login_new.this.extraLink);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("15")) {
                                        login_new.this.openPage();
                                    }
                                } else {
                                    // Without extras the activity just finishes. With extras,
                                    // finish runs after the chosen screen has been started.
                                    login_new.this.getActivity().finish();
                                }
                                login_new.this.getActivity().finish();
                            } else {
                                if (login_new.this.getActivity() != null) {
                                    Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                            login_new.this.statusText.setVisibility(View.VISIBLE);
                            login_new.this.progressBar.setVisibility(View.GONE);
                        } else {
                            login_new.this.statusText.setVisibility(View.VISIBLE);
                            login_new.this.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
                return;
            } catch (Exception e) {
            }
        }
        this.statusText.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Code login. It sends the number converted by FormatHelper.ToEnglishNumber, plus the passed
     * ucode and code as query values, on top of the shared headers. Success handling matches
     * requestcodelogin except that no password is saved, the username saved is the mobile text as
     * received, and types 2 and 7 route differently. Every path that sends nothing, a thrown
     * exception included, restores the status text here.
     */
    public void requestcodeloginwithcode(final String mobile, String ucode, String enteredCode) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postservicloginwithcode myInterface = this.retrofit.create(postservicloginwithcode.class);
                myInterface.loginwithcode(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), FormatHelper.ToEnglishNumber(mobile), ucode, enteredCode).enqueue(new Callback<Login>() {
                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        login_new.this.statusText.setVisibility(View.VISIBLE);
                        login_new.this.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {
                        if (response.body() != null) {
                            if (response.body().getErrorCode().intValue() == 0) {
                                Utilty.saveToken(response.body().getToken(), login_new.this.prefManager);
                                Utilty.saveUcode(response.body().getUcode(), login_new.this.prefManager);
                                Utilty.saveUsername(mobile, login_new.this.prefManager);
                                if (login_new.this.prefManager.Firstlogin() == 1) {
                                    login_new.this.prefManager.setFirstlogin(2);
                                }
                                login_new.this.prefManager.setUsertype(response.body().getUserType());
                                if (login_new.this.launchIntent.getExtras() != null && login_new.this.launchIntent.getExtras().getString("redirect") != null && login_new.this.launchIntent.getExtras().getString("redirect").equals("false")) {
                                    EventBus.getDefault().post(new noredirect(true));
                                    if (login_new.this.extraType.equals("15")) {
                                        Intent intent = null;
                                        if (login_new.this.extraSubProductId.equals("1")) {
                                            if (login_new.this.extraProductType.equals("full")) {
                                                intent = new Intent(login_new.this.getActivity(), TestActivity2html.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                                login_new.this.startActivity(intent);
                                            }
                                        } else {
                                            login_new.this.extraLink = login_new.this.linkWithToken(login_new.this.extraLink);
                                            if (login_new.this.extraProductType.equals("full")) {
                                                intent = new Intent(login_new.this.getActivity(), TestActivity2.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                                login_new.this.startActivity(intent);
                                            }
                                        }
                                    }
                                    login_new.this.getActivity().finish();
                                    return;
                                }
                                if (response.body().getUserType().intValue() == 2) {
                                    if (login_new.this.launchIntent.getExtras() != null) {
                                        if (!login_new.this.extraType.equals("15")) {
                                            EventBus.getDefault().post(new mizbancheck(true));
                                        }
                                    } else {
                                        EventBus.getDefault().post(new mizbancheck(true));
                                    }
                                }
                                if (login_new.this.launchIntent.getExtras() != null) {
                                    if (login_new.this.extraType.equals("15")) {
                                        EventBus.getDefault().post(new checkimge(false));
                                    } else {
                                        EventBus.getDefault().post(new checkimge(true));
                                    }
                                } else {
                                    EventBus.getDefault().post(new checkimge(true));
                                }
                                if (login_new.this.getActivity() != null) {
                                    Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                                if (login_new.this.launchIntent.getExtras() != null) {
                                    if (login_new.this.extraType.equals("1")) {
                                        Intent intent = null;
                                        if (login_new.this.extraProductId.equals("0")) {
                                            intent = new Intent(login_new.this.getActivity(), managementtour.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductType));
                                        } else {
                                            intent = new Intent(login_new.this.getActivity(), manageactivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("subproductid", login_new.this.extraSubProductId);
                                            intent.putExtra("typeproduct", login_new.this.extraProductType);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("2")) {
                                        Intent intent = null;
                                        if (login_new.this.extraOrderId.equals("0")) {
                                            // Order id "0" routes on the user type read back
                                            // through getusertype. Type 2 opens MainActivity with
                                            // type "40", and anything else opens
                                            // listrequestactivity2 with the product type string as
                                            // its id.
                                            if (login_new.this.prefManager.getusertype() == 2) {
                                                intent = new Intent(login_new.this.getActivity(), MainActivity.class);
                                                intent.putExtra("type", "40");
                                            } else {
                                                intent = new Intent(login_new.this.getActivity(), listrequestactivity2.class);
                                                intent.putExtra("id", login_new.this.extraProductType);
                                            }
                                        } else {
                                            if (login_new.this.extraProductType.equals("1")) {
                                                intent = new Intent(login_new.this.getActivity(), requestviewactivity.class);
                                            } else {
                                                intent = new Intent(login_new.this.getActivity(), requestviewactivity.class);
                                            }
                                            intent.putExtra("FollowUpNum", login_new.this.extraFollowUpNum);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("3")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), paymentuseractivity2.class);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("4")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), paymentcredit.class);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("5")) {
                                        if (login_new.this.extraProductType.equals("3")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), touractivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                        if (login_new.this.extraProductType.equals("2")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), experiactivity.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                        if (login_new.this.extraProductType.equals("1")) {
                                            Intent intent = new Intent(login_new.this.getActivity(), homeactivityy.class);
                                            intent.putExtra("id", Integer.parseInt(login_new.this.extraProductId));
                                            intent.putExtra("cm", true);
                                            login_new.this.getActivity().startActivity(intent);
                                        }
                                    }
                                    if (login_new.this.extraType.equals("6")) {
                                        Intent intent = new Intent(login_new.this.getActivity(), activitydialog.class);
                                        intent.putExtra("message", login_new.this.extraMessage);
                                        intent.putExtra("orderid", login_new.this.extraOrderId);
                                        intent.putExtra("userid", login_new.this.extraUserId);
                                        intent.putExtra("productid", login_new.this.extraProductId);
                                        intent.putExtra("checkweb", false);
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("7")) {
                                        Intent intent = null;
                                        // Type 7 here chooses by the typeexternal extra, not by
                                        // the link text. "2" opens TestActivity2, and anything
                                        // else, absent included, opens MainActivity as type 15.
                                        if ("2".equals(login_new.this.extraExternalType)) {
                                            intent = new Intent(login_new.this.getActivity(), TestActivity2.class);
                                            intent.putExtra("URL_EXTRA_NAME_STR", login_new.this.extraLink);
                                        } else {
                                            intent = new Intent(login_new.this.getActivity(), MainActivity.class);
                                            intent.putExtra("type", "15");
                                            intent.putExtra("link", login_new.this.extraLink);
                                        }
                                        login_new.this.getActivity().startActivity(intent);
                                    }
                                    if (login_new.this.extraType.equals("15")) {
                                        login_new.this.openPage();
                                    }
                                } else {
                                    login_new.this.getActivity().finish();
                                }
                                login_new.this.getActivity().finish();
                            } else {
                                // An error reply restores the status text before the toast. The
                                // code boxes keep their contents for another try.
                                login_new.this.statusText.setVisibility(View.VISIBLE);
                                login_new.this.progressBar.setVisibility(View.GONE);
                                if (login_new.this.getActivity() != null) {
                                    Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            login_new.this.statusText.setVisibility(View.VISIBLE);
                            login_new.this.progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                this.statusText.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.GONE);
            }
        } else {
            this.statusText.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests a one-time code by SMS or voice from the same loginfirststep endpoint as
     * requestcode, with IsVoice added. While waiting it shows only the chosen channel's spinner,
     * and on any reply or failure it hides both spinners and shows both labels. A reply with no
     * error always enters the code stage and restarts the countdown, whatever step it reports.
     * Without connectivity it sends nothing and changes none of this fragment's views.
     */
    public void requestcodeone(String mobile, boolean sms, boolean isvoice) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postserviceone myInterface = this.retrofit.create(postserviceone.class);
                if (isvoice) {
                    this.voiceProgress.setVisibility(View.VISIBLE);
                    this.voiceResendText.setVisibility(View.GONE);
                } else {
                    this.smsProgress.setVisibility(View.VISIBLE);
                    this.smsResendText.setVisibility(View.GONE);
                }
                myInterface.loginfirststep(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), FormatHelper.ToEnglishNumber(mobile), sms, isvoice).enqueue(new Callback<Firststep>() {
                    @Override
                    public void onFailure(Call<Firststep> call, Throwable t) {
                        login_new.this.voiceProgress.setVisibility(View.GONE);
                        login_new.this.voiceResendText.setVisibility(View.VISIBLE);
                        login_new.this.smsProgress.setVisibility(View.GONE);
                        login_new.this.smsResendText.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(Call<Firststep> call, Response<Firststep> response) {
                        login_new.this.voiceProgress.setVisibility(View.GONE);
                        login_new.this.voiceResendText.setVisibility(View.VISIBLE);
                        login_new.this.smsProgress.setVisibility(View.GONE);
                        login_new.this.smsResendText.setVisibility(View.VISIBLE);
                        if (response.body() != null) {
                            // A non-zero error code shows the description and keeps the current
                            // stage and any running countdown.
                            if (response.body().getErrorCode().intValue() != 0) {
                                Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // The same stage switch as the step 3 reply in requestcode, so both
                            // entry points leave the screen in the same state.
                            login_new.this.loginStep = 3;
                            login_new.this.numberContainer.setVisibility(View.GONE);
                            login_new.this.passwordContainer.setVisibility(View.GONE);
                            login_new.this.oneTimeContainer.setVisibility(View.GONE);
                            login_new.this.forgetContainer.setVisibility(View.GONE);
                            login_new.this.voiceOneTimeText.setVisibility(View.GONE);
                            login_new.this.oneTimeLayout.setVisibility(View.VISIBLE);
                            login_new.this.resendVoiceButton.setVisibility(View.GONE);
                            login_new.this.voiceContainer.setVisibility(View.GONE);
                            login_new.this.countdownText.setVisibility(View.VISIBLE);
                            login_new.this.smsResendLayout.setVisibility(View.VISIBLE);
                            login_new.this.smsResendText.setVisibility(View.GONE);
                            login_new.this.showVoiceButton = response.body().getShowButtonVoice();
                            login_new.this.voiceButtonText = response.body().getTextButtonVoice();
                            login_new.this.prefManager.setShowbuttonvoice(response.body().getShowButtonVoice());
                            login_new.this.prefManager.setTextbuttonvoice(response.body().getTextButtonVoice());
                            login_new.this.resendEnabled = false;
                            // Resend options are enabled once the 120-second countdown ends
                            CountDownTimer count = new CountDownTimer(120000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The same countdown as in requestcode. It replaces whichever
                                    // timer is running, including one started there.
                                    login_new.this.countdownText.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                    login_new.this.countdownText2.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                    if (Long.toString(millisUntilFinished / 1000).equals("1")) {
                                        login_new.this.resendEnabled = true;
                                        login_new.this.countdownText.setVisibility(View.GONE);
                                        login_new.this.countdownText2.setVisibility(View.GONE);
                                        login_new.this.smsResendLayout.setVisibility(View.GONE);
                                        login_new.this.smsResendText.setVisibility(View.VISIBLE);
                                        login_new.this.voiceResendLayout.setVisibility(View.GONE);
                                        login_new.this.voiceResendText.setVisibility(View.VISIBLE);
                                        if (login_new.this.showVoiceButton) {
                                            login_new.this.resendVoiceButton.setVisibility(View.VISIBLE);
                                            login_new.this.voiceContainer.setVisibility(View.VISIBLE);
                                            login_new.this.voiceResendText.setText(response.body().getTextButtonVoice());
                                            return;
                                        }
                                        login_new.this.resendVoiceButton.setVisibility(View.GONE);
                                        login_new.this.voiceContainer.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    onTick(1000);
                                }
                            };
                            if (login_new.this.resendTimer != null) {
                                login_new.this.resendTimer.cancel();
                            }
                            login_new.this.resendTimer = count;
                            count.start();
                            // The SMS resend button appears at once but stays locked by
                            // resendEnabled until the countdown ends.
                            login_new.this.resendSmsButton.setVisibility(View.VISIBLE);
                            login_new.this.smsProgress.setVisibility(View.GONE);
                            login_new.this.voiceProgress.setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reports a notification as read. The id is parsed with Long.parseLong, so a missing or
     * non-numeric NotifId throws NumberFormatException, which the catch absorbs before any request
     * is sent. The reply and any failure are ignored, and connectivity is not checked first.
     */
    public void requestcoderead(String id) {
        try {
            postserviceread myInterface = this.retrofit.create(postserviceread.class);
            myInterface.notificationRead(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), Long.parseLong(id)).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                }

                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    // Type 15: the linked page, as html or a web address (with the token filled in), full screen or in MainActivity.
    private void openPage() {
        Intent intent = null;
        // Any product type other than "full" routes to MainActivity, with the link under "html"
        // for subproduct "1" and under "linkweb" otherwise. On the token path extraLink is
        // reassigned, so it keeps the filled-in form afterwards.
        if (this.extraSubProductId.equals("1")) {
            if (this.extraProductType.equals("full")) {
                intent = new Intent(getActivity(), TestActivity2html.class);
                intent.putExtra("URL_EXTRA_NAME_STR", this.extraLink);
            } else {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", "15");
                intent.putExtra("html", this.extraLink);
            }
        } else {
            this.extraLink = linkWithToken(this.extraLink);
            if (this.extraProductType.equals("full")) {
                intent = new Intent(getActivity(), TestActivity2.class);
                intent.putExtra("URL_EXTRA_NAME_STR", this.extraLink);
            } else {
                intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("type", "15");
                intent.putExtra("linkweb", this.extraLink);
            }
        }
        startActivity(intent);
    }

    /**
     * Replaces every {token} placeholder with the stored token, but only for https links on the
     * app's own host, which is compared case-insensitively. A null link returns null, and any
     * other link comes back unchanged. A link on that host ending in ?t={token} gains the current
     * token, while the same link over http keeps the placeholder, so the token goes to no other
     * destination.
     */
    private String linkWithToken(String link) {
        if (link == null) {
            return null;
        }
        Uri uri = Uri.parse(link);
        if ("https".equalsIgnoreCase(uri.getScheme()) && "www.lodging.example".equalsIgnoreCase(uri.getHost())) {
            return link.replace("{token}", this.prefManager.Token());
        }
        return link;
    }

    /**
     * Asks the ReVerifyMobile endpoint to verify again for the stored ucode, sent both as header
     * and as query value, with IsVoice false. Any reply with a body shows its error description,
     * whatever the error code. A failure or missing connectivity produces nothing visible.
     */
    public void requestcoderesend() {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postresend myInterface = this.retrofit.create(postresend.class);
                myInterface.reVerifyMobile(this.prefManager.Ucode(), this.prefManager.Token(), this.prefManager.getIMEI(), this.prefManager.Username(), this.prefManager.Password(), this.prefManager.getcity(), this.prefManager.getVersion(), this.prefManager.Ucode(), false).enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<numberresponse> call, Response<numberresponse> response) {
                        if (response.body() != null) {
                            response.body().getErrorCode().toString().equals("0");
                            Toast.makeText(login_new.this.getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } catch (Exception e) {
            }
        }
    }

    /**
     * Retrofit service for the first step. The seven headers shared by every service here come
     * from PrefManager, while mobile and iscode go as query values, with the boolean written as
     * true or false.
     */
    private interface postservice {
        @POST("loginfirststep")
        Call<Firststep> loginfirststep(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("iscode") boolean isCode);
    }

    /**
     * Form-encoded login: the username goes in the query string, while the password goes in the
     * form body as Password.
     */
    private interface postservicelogin {
        @FormUrlEncoded
        @POST("login")
        Call<Login> login(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("Username") String loginUsername, @Field("Password") String loginPassword);
    }

    /**
     * The same endpoint as postservice, with an added IsVoice query value carrying the voice flag
     * from requestcodeone.
     */
    private interface postserviceone {
        @POST("loginfirststep")
        Call<Firststep> loginfirststep(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("iscode") boolean isCode, @Query("IsVoice") boolean isVoice);
    }

    /**
     * The ucode appears twice, once as a header and once as a query value, and the callers here
     * give both the stored value.
     */
    private interface postservicloginwithcode {
        @POST("loginwithcode")
        Call<Login> loginwithcode(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("ucode") String queryUcode, @Query("code") String code);
    }

    /**
     * The only GET among these services; its reply is parsed as numberresponse.
     */
    private interface postresend {
        @GET("ReVerifyMobile")
        Call<numberresponse> reVerifyMobile(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("ucode") String queryUcode, @Query("IsVoice") boolean isVoice);
    }

    /**
     * The reply is typed as a plain Object, which requestcoderead discards. The notification id
     * travels as a query value.
     */
    private interface postserviceread {
        @POST("NotificationRead")
        Call<Object> notificationRead(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String imei, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("id") Long id);
    }
}
