/*
 * Runs a phone-number login screen inside a fragment. It moves through a number step, a password
 * step and a one-time-code step by hiding and showing layouts, and keeps the current stage in
 * step. The next button acts on step: with 0 it calls requestcode, whose loginfirststep reply
 * either opens the password step or hands over to a registration fragment; with 1 it calls
 * requestcodelogin; with 3 it joins the five digit boxes and calls requestcodeloginwithcode.
 * requestcodeone asks the server to send a code by SMS or voice, switches to the code step and
 * starts a two-minute countdown; the countdown controls the resend buttons through resendEnabled.
 * Every request sends the stored ucode, token, IMEI, credentials, city and version from
 * PrefManager as headers, and both login paths write the token, ucode and username back there
 * before finishing the host activity.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.Firststep;
import com.prinelix.mihmansho.Model.Login;
import com.prinelix.mihmansho.Model.numberresponse;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkimge;
import com.prinelix.mihmansho.event.mizbancheck;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Meant to be hosted by a Mini_login activity, because requestcode casts getActivity() to that
 * type when it hands over to registration.
 */
public class Mini_login_new extends Fragment {
    View rootView;
    Intent intent;
    /**
     * Copied from the latest successful requestcodeone reply. The countdown reads it when it ends
     * to decide whether the voice resend option appears.
     */
    boolean showVoiceButton = false;
    String voiceButtonText;
    TextView descriptionText;
    /**
     * Current stage for the next button: 0 for number entry, 1 for password entry, 3 for
     * one-time-code entry. requestcode sets 1 and requestcodeone sets 3.
     */
    int step = 0;
    TextView statusText;
    ProgressBar progressBar;
    EditText passwordInput;
    RelativeLayout passwordLayout;
    RelativeLayout numberLayout;
    LinearLayout oneTimeLayout;
    RelativeLayout resendLayout;
    RelativeLayout resendSmsLayout;
    RelativeLayout resendVoiceLayout;
    RelativeLayout voiceLayout;
    LinearLayout oneTimeContainer;
    TextView errorText;
    EditText digit1Input;
    EditText digit2Input;
    EditText digit3Input;
    EditText digit4Input;
    EditText digit5Input;
    TextView countdownText;
    TextView countdownText2;
    /**
     * False while a code countdown runs. The countdown sets it to true at its end, and the SMS and
     * voice resend handlers refuse to send a request until then.
     */
    boolean resendEnabled = false;
    /**
     * Holds the running countdown so that a new code request and onDestroyView can cancel it.
     */
    CountDownTimer resendTimer;
    /**
     * The five digits joined in box order; for example, boxes holding 1, 2, 3, 4 and 5 give
     * "12345". It is rebuilt before each code login.
     */
    String enteredCode;
    LinearLayout smsResendLayout;
    LinearLayout voiceResendLayout;
    TextView smsResendText;
    TextView voiceResendText;
    ProgressBar smsProgressBar;
    ProgressBar voiceProgressBar;
    TextView oneTimeButton;
    TextView forgetButton;
    TextView oneTimeAltText;
    LinearLayout forgetLayout;
    EditText numberInput;
    RelativeLayout nextButton;
    /**
     * Binds the number, password, one-time and forget views. onCreateView calls it before
     * attaching listeners, because those listeners dereference these fields.
     */
    public void init(View view) {
        numberInput = (EditText) view.findViewById(R.id.number);
        nextButton = (RelativeLayout) view.findViewById(R.id.next);
        passwordInput = (EditText) view.findViewById(R.id.password);
        passwordLayout = (RelativeLayout) view.findViewById(R.id.passwordrell);
        numberLayout = (RelativeLayout) view.findViewById(R.id.numberrell);
        oneTimeButton = (TextView) view.findViewById(R.id.onetime);
        forgetButton = (TextView) view.findViewById(R.id.forget);
        oneTimeAltText = (TextView) view.findViewById(R.id.yaonetime);
        oneTimeLayout = (LinearLayout) view.findViewById(R.id.linonetime);
        oneTimeContainer = (LinearLayout) view.findViewById(R.id.rellonetime);
        forgetLayout = (LinearLayout) view.findViewById(R.id.rellforget);
    }
    /**
     * Filled by the injection call in onCreateView. Each request method builds its service
     * interface from this instance.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Created in onCreateView from the host activity. Every request reads its header values from
     * it.
     */
    PrefManager prefManager;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.login_new,container,false);
        ((Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);
        init(rootView);
        // The five single-character boxes of the one-time code. Their watchers move focus forward
        // and back, and the last box submits the code when it is filled.
        digit1Input = (EditText) rootView.findViewById(R.id.ed1);
        digit2Input = (EditText) rootView.findViewById(R.id.ed2);
        digit3Input = (EditText) rootView.findViewById(R.id.ed3);
        digit4Input = (EditText) rootView.findViewById(R.id.ed4);
        digit5Input = (EditText) rootView.findViewById(R.id.ed5);
        TextView retryButton = (TextView) rootView.findViewById(R.id.reg);
        TextView codeResendText = (TextView) rootView.findViewById(R.id.resend);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
        statusText = (TextView) rootView.findViewById(R.id.text);
        resendLayout = (RelativeLayout) rootView.findViewById(R.id.rellresend);
        countdownText = (TextView) rootView.findViewById(R.id.sanie);
        errorText = (TextView) rootView.findViewById(R.id.error);
        descriptionText = (TextView) rootView.findViewById(R.id.tozih);
        resendSmsLayout = (RelativeLayout) rootView.findViewById(R.id.resendsms);
        resendVoiceLayout = (RelativeLayout) rootView.findViewById(R.id.resendvoice);
        voiceLayout = (RelativeLayout) rootView.findViewById(R.id.ya);
        smsResendLayout = (LinearLayout) rootView.findViewById(R.id.linresendsms);
        voiceResendLayout = (LinearLayout) rootView.findViewById(R.id.linresendvoice);
        smsResendText = (TextView) rootView.findViewById(R.id.textresendsms);
        voiceResendText = (TextView) rootView.findViewById(R.id.textresendvoice);
        voiceProgressBar = (ProgressBar) rootView.findViewById(R.id.progressresendvoice);
        smsProgressBar = (ProgressBar) rootView.findViewById(R.id.progressresendsms);
        countdownText2 = (TextView) rootView.findViewById(R.id.sanie2);
        prefManager=new PrefManager(getActivity());
        // Clearing focus and forcing the soft keyboard hidden keeps the keyboard closed when the
        // screen first appears.
        numberInput.clearFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String IMEI = prefManager.getIMEI();
        intent =getActivity().getIntent();
        if(intent.getExtras()!=null) {
            String type=intent.getExtras().getString("type");
            String productid=intent.getExtras().getString("productid");
            String typeproduct=intent.getExtras().getString("typeproduct");
            String subproductid=intent.getExtras().getString("subproductid");
            String message=intent.getExtras().getString("message");
            String orderid=intent.getExtras().getString("orderid");
            String userid=intent.getExtras().getString("userid");
            String link=intent.getExtras().getString("link");
            String followup_num=intent.getExtras().getString("FollowUpNum");
            if(intent.getExtras().getString("typeexternal")!=null)
            {
                String typeexternal=intent.getExtras().getString("typeexternal");
            }
            if(intent.getExtras().getString("typemain")!=null)
            {
                String typemain=intent.getExtras().getString("typemain");
            }

        }
        // Converts any Latin digits typed into the number field to Persian digits
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String[] arrayEn = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };
                for (int i = 0; i < arrayEn.length; ++i)
                {
                    if (s.toString().contains("" + arrayEn[i]))
                    {
                        // Rewrites the whole field through Utilty.numE2P whenever one of the ten
                        // Latin digits is found. setText puts the cursor back at the start, so
                        // setSelection moves it to the end to let typing continue.
                        numberInput.setText(Utilty.numE2P(numberInput.getText().toString()));
                        numberInput.setSelection(numberInput.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        digit1Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filling the first box moves focus to the second. There is no box before the
                // first, so emptying it leaves focus where it is.
                if(digit1Input.getText().toString().length()==1)
                {
                    digit2Input.requestFocus();
                }
                if(digit1Input.getText().toString().length()==0)
                {
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        digit2Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same chaining as the other middle boxes: one character moves focus to the next
                // box, and clearing the box moves focus back to the previous one.
                if(digit2Input.getText().toString().length()==1)
                {
                    digit3Input.requestFocus();
                }
                if(digit2Input.getText().toString().length()==0)
                {
                    digit1Input.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        digit3Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(digit3Input.getText().toString().length()==1)
                {
                    digit4Input.requestFocus();
                }
                if(digit3Input.getText().toString().length()==0)
                {
                    digit2Input.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        digit4Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(digit4Input.getText().toString().length()==1)
                {
                    digit5Input.requestFocus();
                }
                if(digit4Input.getText().toString().length()==0)
                {
                    digit3Input.requestFocus();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        digit5Input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the last box steps focus back to the fourth.
                if(digit5Input.getText().toString().length()==0)
                {
                    digit4Input.requestFocus();
                }
                // Filling the last box submits the code at once, without pressing next, but only
                // after checking that none of the other four boxes is empty. For example, with box
                // 3 cleared, the error text shows and no request is sent.
                if(digit5Input.getText().toString().length()==1)
                {
                    // The spinner replaces the button label while the request is out. Every
                    // outcome of requestcodeloginwithcode brings the label back except its success
                    // path, which finishes the activity.
                    statusText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    if(digit1Input.getText().toString().equals("") || digit2Input.getText().toString().equals("") || digit3Input.getText().toString().equals("") || digit4Input.getText().toString().equals("") || digit5Input.getText().toString().equals("")){
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                    else{
                        enteredCode = digit1Input.getText().toString()+digit2Input.getText().toString()+digit3Input.getText().toString()+digit4Input.getText().toString()+digit5Input.getText().toString();
                        // The number is passed exactly as typed, because requestcodeloginwithcode
                        // converts it itself. The ucode is the value requestcode stored from the
                        // server.
                        requestcodeloginwithcode(numberInput.getText().toString(),prefManager.Ucode(),enteredCode);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Swaps the label for the spinner first, then branches on step. The request called in each
        // branch, or the validation failure, restores the label.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusText.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                if(step==0) {
                    // Counts characters, so any entry of 11 or more characters passes whatever
                    // digit script it uses. A 10-character entry restores the button and shows a
                    // message instead of sending anything.
                    if(numberInput.length()>=11) {
                        requestcode(numberInput.getText().toString(),false);
                    }
                    else {
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        Utilty.showmessage(getActivity(), "\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a ");
                    }
                }
                if(step==1) {
                    if(passwordInput.getText()!=null) {
                        // The number goes through Utilty.ToEnglishNumber here, because the field
                        // may hold digits rewritten by the watcher above.
                        requestcodelogin(Utilty.ToEnglishNumber(numberInput.getText().toString()),passwordInput.getText().toString());
                    }
                }
                if(step==3) {
                    // Same five-box check and join as the last box's watcher, used when the user
                    // taps next instead of typing the final digit.
                    if(digit1Input.getText().toString().equals("") || digit2Input.getText().toString().equals("") || digit3Input.getText().toString().equals("") || digit4Input.getText().toString().equals("") || digit5Input.getText().toString().equals("")){
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                    else{
                        enteredCode = digit1Input.getText().toString()+digit2Input.getText().toString()+digit3Input.getText().toString()+digit4Input.getText().toString()+digit5Input.getText().toString();
                        requestcodeloginwithcode(numberInput.getText().toString(),prefManager.Ucode(),enteredCode);
                    }
                }
            }
        });
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the forget-password page address with the typed number appended as the
                // mobile query value, without digit conversion, and opens it in TestActivity2.
                String url = "https://www.hostapp.example/account/forgetpassword?view=mobApp&mobile="+numberInput.getText().toString();
                Intent web = new Intent(getActivity(), TestActivity2.class);
                web.putExtra("URL_EXTRA_NAME_STR", url);
                getActivity().startActivity(web);
            }
        });
        oneTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for a one-time code by SMS (iscode true, isvoice false). On success this
                // switches the screen to the code step.
                requestcodeone(numberInput.getText().toString(),true,false);
            }
        });
        resendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        resendSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocked until the countdown started by the last code request has ended; before
                // then only a message is shown.
                if(resendEnabled) {
                    requestcodeone(numberInput.getText().toString(),true,false);
                }
                else {
                    Utilty.showmessage(getActivity()," \u067e\u0633 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u06f1\u06f2\u06f0 \u062b\u0627\u0646\u06cc\u0647 \u0641\u0639\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f !");
                }
            }
        });
        resendVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as the SMS row, but this one requests the code by voice.
                if(resendEnabled) {
                    requestcodeone(numberInput.getText().toString(),true,true);
                }
                else {
                    Utilty.showmessage(getActivity()," \u067e\u0633 \u0627\u0632 \u0627\u062a\u0645\u0627\u0645 \u06f1\u06f2\u06f0 \u062b\u0627\u0646\u06cc\u0647 \u0641\u0639\u0627\u0644 \u0645\u06cc \u0634\u0648\u062f !");
                }
            }
        });
        return  rootView;

    }
    @Override
    public void onDestroyView() {
        // Stops the countdown so its ticks no longer write to this fragment's views after they are
        // torn down.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        super.onDestroyView();
    }
    /**
     * Checks the number against loginfirststep. It runs only if Utilty.showstatusnet reports a
     * connection. With no connection, a thrown exception, a null body or a failure, it only brings
     * back the next label and hides the spinner. On errorCode 0 it stores the returned ucode and
     * voice-button settings, then opens either the password step or registration depending on
     * status.
     */
    public void requestcode(String number,boolean iscode) {
        if (Utilty.showstatusnet(getActivity())) {
            try {


                // The number is sent as the mobile query after FormatHelper.ToEnglishNumber.
                // iscode is passed through unchanged; the next button passes false.
                Call<Firststep> call = retrofit.create(postservice.class).loginfirststep(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),FormatHelper.ToEnglishNumber(number),iscode);
                call.enqueue(new Callback<Firststep>() {
                    @Override
                    public void onResponse(Call<Firststep> call, retrofit2.Response<Firststep> response) {
                        // Retrofit gives a null body for non-2xx replies, so in that case only the
                        // button is restored.
                        if(response.body()!=null)
                        {
                            if(response.body().getErrorCode()==0) {
                                // The saved ucode is what requestcodeloginwithcode later sends as
                                // its ucode query.
                                Utilty.saveUcode(response.body().getUcode(), prefManager);
                                prefManager.setShowbuttonvoice(response.body().getShowButtonVoice());
                                prefManager.setTextbuttonvoice(response.body().getTextButtonVoice());


                                // Status 1 opens the password step and sets step to 1, so the next
                                // press calls requestcodelogin. Any other status leads to
                                // registration.
                                if (response.body().getStatus() == 1) {


                                    descriptionText.setVisibility(View.GONE);
                                    step = 1;
                                    numberLayout.setVisibility(View.GONE);
                                    passwordLayout.setVisibility(View.VISIBLE);
                                    passwordInput.requestFocus();
                                    oneTimeContainer.setVisibility(View.VISIBLE);
                                    forgetLayout.setVisibility(View.VISIBLE);
                                    oneTimeAltText.setVisibility(View.VISIBLE);
                                }
                                else {
                                    // Stores the converted number in PrefManager before handing
                                    // over to the registration fragment.
                                    prefManager.setNumber(FormatHelper.ToEnglishNumber(number));

                                    // The reply may arrive after the fragment is detached, so the
                                    // handover runs only while an activity is attached. The cast
                                    // requires the host to be Mini_login; any other host throws
                                    // ClassCastException.
                                    if (Mini_login_new.this.getActivity() != null) {
                                        ((Mini_login) Objects.requireNonNull(getActivity())).showFragment(new registerfragtwo_mini());
                                    }
                                }

                            }
                            else
                            {
                                // A non-zero errorCode leaves the screen as it is and shows the
                                // server's errorDescription.
                                Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                            }
                            // Runs after both the success and the error branch, so the label
                            // always returns once a body has arrived.
                            statusText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                        }
                        else
                        {
                            statusText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Firststep> call, Throwable t) {
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            statusText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }


    }
    /**
     * Logs in with the number and password through the login endpoint, with the password sent as a
     * form field. On errorCode 0 it saves the token, ucode, username and password. It then updates
     * the first-login flag and user type, posts EventBus events and finishes the host activity.
     * Other error codes only show the description.
     */
    public void requestcodelogin(String username,String password) {
        if (Utilty.showstatusnet(getActivity())) {
            try {


                Call<Login> call = retrofit.create(postservicelogin.class).login(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),username,password);
                call.enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, retrofit2.Response<Login> response) {
                        if(response.body()!=null)
                        {
                            if(response.body().getErrorCode()==0) {
                                Utilty.saveToken(response.body().getToken(), prefManager);
                                Utilty.saveUcode(response.body().getUcode(), prefManager);
                                Utilty.saveUsername(username, prefManager);
                                Utilty.savePassword(password, prefManager);
                                // Only a flag of 1 advances to 2; any other value is left as it
                                // is.
                                if (prefManager.Firstlogin()==1)
                                {prefManager.setFirstlogin(2);}
                                prefManager.setUsertype(response.body().getUserType());
                                // User type 2 also posts mizbancheck(true), while checkimge(true)
                                // is posted for every successful login.
                                if(response.body().getUserType()==2) {
                                    EventBus.getDefault().post(new mizbancheck(true));
                                }
                                EventBus.getDefault().post(new checkimge(true));
                                // Guarded because the reply may arrive when no activity is
                                // attached. Finishing the activity closes the login screen.
                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(),Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                }



                            }
                            else
                            {
                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                            statusText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);


                        }
                        else
                        {
                            statusText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            statusText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }


    }
    /**
     * Logs in with the one-time code. The mobile number is converted with Utilty.ToEnglishNumber
     * and sent with the ucode argument and the code as query values. Success saves the token,
     * ucode and mobile as the username, without a password, then stores the user type, posts
     * checkimge and finishes the activity. It posts no mizbancheck and leaves the first-login flag
     * unchanged.
     */
    public void requestcodeloginwithcode(String mobile,String ucode,String code) {
        if (Utilty.showstatusnet(getActivity())) {
            try {


                Call<Login> call = retrofit.create(postservicloginwithcode.class).loginwithcode(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),Utilty.ToEnglishNumber(mobile),ucode,code);
                call.enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, retrofit2.Response<Login> response) {
                        if(response.body()!=null)
                        {
                            if(response.body().getErrorCode()==0) {
                                Utilty.saveToken(response.body().getToken(), prefManager);
                                Utilty.saveUcode(response.body().getUcode(), prefManager);
                                Utilty.saveUsername(mobile, prefManager);

                                prefManager.setUsertype(response.body().getUserType());
                                EventBus.getDefault().post(new checkimge(true));
                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(),Toast.LENGTH_LONG).show();
                                    getActivity().finish();
                                }



                            }
                            else
                            {
                                // On an error code the button is restored here, because the
                                // success path leaves the spinner showing while the activity
                                // finishes.
                                statusText.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }


                        }
                        else
                        {
                            statusText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        statusText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            statusText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }


    }
    /**
     * Requests a one-time code for the number, by voice when isvoice is true and by SMS otherwise.
     * While waiting, it shows the spinner of the chosen resend row. On errorCode 0 it moves to the
     * code step, records the voice-button settings and starts a 120-second countdown that keeps
     * resending disabled. Without a connection it does nothing.
     */
    public void requestcodeone(String mobile,boolean iscode,boolean isvoice) {
        if (Utilty.showstatusnet(getActivity())) {
            try {
                postserviceone service = retrofit.create(postserviceone.class);
                if(isvoice) {
                    voiceProgressBar.setVisibility(View.VISIBLE);
                    voiceResendText.setVisibility(View.GONE);
                }
                else {
                    smsProgressBar.setVisibility(View.VISIBLE);
                    smsResendText.setVisibility(View.GONE);
                }
                Call<Firststep> call = service.loginfirststep(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),Utilty.ToEnglishNumber(mobile),iscode,isvoice);
                call.enqueue(new Callback<Firststep>() {
                    @Override
                    public void onResponse(Call<Firststep> call, retrofit2.Response<Firststep> response) {
                        // Both rows are reset on any reply, whichever channel was used.
                        voiceProgressBar.setVisibility(View.GONE);
                        voiceResendText.setVisibility(View.VISIBLE);
                        smsProgressBar.setVisibility(View.GONE);
                        smsResendText.setVisibility(View.VISIBLE);
                        if(response.body()!=null)
                        {
                            if(response.body().getErrorCode()==0) {
                                descriptionText.setVisibility(View.GONE);
                                // Step 3 makes the next button submit the five-digit code.
                                step = 3;
                                numberLayout.setVisibility(View.GONE);
                                passwordLayout.setVisibility(View.GONE);
                                oneTimeContainer.setVisibility(View.GONE);
                                forgetLayout.setVisibility(View.GONE);
                                oneTimeAltText.setVisibility(View.GONE);
                                oneTimeLayout.setVisibility(View.VISIBLE);
                                // The voice option stays hidden during the countdown. At the end
                                // it is shown only if the server enabled it.
                                resendVoiceLayout.setVisibility(View.GONE);
                                voiceLayout.setVisibility(View.GONE);
                                countdownText.setVisibility(View.VISIBLE);
                                smsResendLayout.setVisibility(View.VISIBLE);
                                smsResendText.setVisibility(View.GONE);
                                // Kept in the field for the countdown to read when it ends, and
                                // also saved in PrefManager.
                                showVoiceButton = response.body().getShowButtonVoice();
                                voiceButtonText = response.body().getTextButtonVoice();
                                prefManager.setShowbuttonvoice(response.body().getShowButtonVoice());
                                prefManager.setTextbuttonvoice(response.body().getTextButtonVoice());
                                // Resending stays blocked until this new countdown ends, even when
                                // this is a repeat request.
                                resendEnabled = false;
                                // Runs for 120000 ms with 1000 ms ticks. Each tick shows the whole
                                // seconds left in both countdown texts through toPersianNumber2;
                                // for example, 95400 ms shows 95.
                                CountDownTimer cd = new CountDownTimer(120000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        countdownText.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                        countdownText2.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                        // Enable resending once the countdown reaches its last second
                                        if (Long.toString(millisUntilFinished / 1000).equals("1")) {
                                            // Integer division makes any remaining time from 1000
                                            // to 1999 ms read as 1, so this branch runs on the
                                            // tick that falls in that window.
                                            resendEnabled = true;
                                            countdownText.setVisibility(View.GONE);
                                            countdownText2.setVisibility(View.GONE);
                                            smsResendLayout.setVisibility(View.GONE);
                                            smsResendText.setVisibility(View.VISIBLE);
                                            voiceResendLayout.setVisibility(View.GONE);
                                            voiceResendText.setVisibility(View.VISIBLE);
                                            // The voice option reappears only when the last reply
                                            // allowed it, and it is labelled with that reply's
                                            // text.
                                            if (showVoiceButton) {
                                                resendVoiceLayout.setVisibility(View.VISIBLE);
                                                voiceLayout.setVisibility(View.VISIBLE);
                                                voiceResendText.setText(response.body().getTextButtonVoice());
                                            } else {
                                                resendVoiceLayout.setVisibility(View.GONE);
                                                voiceLayout.setVisibility(View.GONE);
                                            }
                                        }

                                    }

                                    public void onFinish() {
                                        // Calling onTick(1000) gives 1000 / 1000 = 1, so the
                                        // enable branch still runs at the end even if no tick fell
                                        // inside the last second.
                                        onTick(1000);
                                    }
                                };
                                // Cancelling the earlier timer keeps two countdowns from writing
                                // to the same views and setting resendEnabled at different times.
                                if (resendTimer != null) {
                                    resendTimer.cancel();
                                }
                                resendTimer = cd;
                                cd.start();
                                resendSmsLayout.setVisibility(View.VISIBLE);
                                smsProgressBar.setVisibility(View.GONE);
                                voiceProgressBar.setVisibility(View.GONE);

                            }
                            else
                            {
                                // On an error code the layout stays as it was, and only the
                                // server's errorDescription is shown.
                                Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<Firststep> call, Throwable t) {
                        // A failed call only resets both resend rows and shows no message.
                        voiceProgressBar.setVisibility(View.GONE);
                        voiceResendText.setVisibility(View.VISIBLE);
                        smsProgressBar.setVisibility(View.GONE);
                        smsResendText.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
            }
        }




    }
    /**
     * Asks the ReVerifyMobile endpoint to resend verification for the stored ucode, which is sent
     * both as a header and as a query value. The reply's errorDescription is shown whether
     * errorCode is 0 or not. A null body, a failure or no connection shows nothing.
     */
    public void requestcoderesend() {
        if (Utilty.showstatusnet(getActivity())) {
            try {


                Call<numberresponse> call = retrofit.create(postresend.class).reVerifyMobile(prefManager.Ucode(),prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(),prefManager.Ucode());
                call.enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onResponse(Call<numberresponse> call, retrofit2.Response<numberresponse> response) {
                        if(response.body()!=null)
                        {
                            // errorCode is compared through its string form here, so it matches
                            // only when that text is exactly "0".
                            if(response.body().getErrorCode().toString().equals("0")) {

                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }

                            }
                            else
                            {
                                if (Mini_login_new.this.getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {

                    }
                });
            } catch (Exception e) {
            }
        }





    }
    /**
     * Retrofit declaration for loginfirststep. Each interface below sends the same seven headers
     * from PrefManager, with city as an int, and they differ only in path and in query or form
     * values.
     */
    private interface postservice {

        @POST("loginfirststep")
        Call<Firststep> loginfirststep(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("iscode") boolean iscode);
    }
    /**
     * The only GET declaration here, and it repeats ucode as a query value.
     */
    private interface postresend {

        @GET("ReVerifyMobile")
        Call<numberresponse> reVerifyMobile(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("ucode") String ucoded);
    }
    /**
     * Form-encoded POST: the number travels as the Username query value, and only the password
     * goes in the body.
     */
    private interface postservicelogin {

        @FormUrlEncoded
        @POST("login")
        Call<Login> login(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("Username") String mobile, @Field("Password") String loginPassword);
    }
    /**
     * Same path as postservice, plus an IsVoice query flag taken from requestcodeone's isvoice
     * argument.
     */
    private interface postserviceone {

        @POST("loginfirststep")
        Call<Firststep> loginfirststep(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("iscode") boolean iscode,@Query("IsVoice") boolean isvoice);
    }
    /**
     * Sends the mobile number, ucode and the joined code as query values to loginwithcode.
     */
    private interface postservicloginwithcode {

        @POST("loginwithcode")
        Call<Login> loginwithcode(@Header("ucode") String ucode, @Header("Token") String token, @Header("IMEI") String IMEI, @Header("username") String username, @Header("password") String password, @Header("city") int city, @Header("version") String version, @Query("mobile") String mobile, @Query("ucode") String ucoded, @Query("code") String code);
    }
}
