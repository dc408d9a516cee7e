/*
 * Drives a screen where a code is typed across five fields and sent, along with stored
 * credentials, to the registersecondstep endpoint. Text watchers move focus between the fields and
 * submit on their own when the last field is filled. Meanwhile a 120-second countdown keeps the
 * two resend buttons (the SMS and voice layouts) locked. The shared resendAllowed flag links the
 * timer to the resend handlers: a tick near zero sets it, and a resend request clears it and
 * restarts the countdown once a response arrives. A success error code from the server replaces
 * this screen with registerfragse in the host activity.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.numberresponse;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Every view reference and the timer are kept as fields so that the anonymous listeners, the timer
 * and the network callbacks created in onCreateView can reach them later.
 */
public class registerfragtwo extends Fragment {

    View rootView;
    RelativeLayout submitLayout;
    EditText digit1Edit;
    EditText digit2Edit, digit3Edit,digit4Edit,digit5Edit;
    TextView registerButton;
    TextView headerText;

    RelativeLayout backArrowLayout;

    RelativeLayout resendSmsLayout;
    RelativeLayout resendVoiceLayout;

    LinearLayout resendSmsContainer;
    LinearLayout resendVoiceContainer;
    TextView resendSmsText;

    RelativeLayout voiceButtonLayout;
    TextView resendVoiceText;
    ProgressBar progressBar;
    /**
     * Gate for both resend buttons: false while the countdown runs or a resend request is in
     * flight, and set true by the timer's final tick and by resend failures.
     */
    boolean resendAllowed = false;
    ProgressBar resendVoiceProgress;
    ProgressBar resendSmsProgress;

    TextView countdownText;

    PrefManager prefManager;
    /**
     * Voice-button visibility and label taken from the last resend response; countdowns started
     * after a resend use these instead of the PrefManager values.
     */
    boolean showVoiceButton = false;

    TextView errorText;

    String voiceButtonText;
    /**
     * Concatenation of the five fields in order, rebuilt before every submission.
     */
    String enteredCode;
    /**
     * Set by the component injection at the start of onCreateView; it must be non-null before
     * requestcode or requestcoderesend call retrofit.create.
     */
    @Inject
    Retrofit retrofit;
    boolean fourthDigitFilled;
    /**
     * Only one countdown is kept here; a resend response cancels it before storing a new one, and
     * onDestroyView cancels whichever is current.
     */
    CountDownTimer countDownTimer;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        rootView = inflater.inflate(R.layout.registerfragtwo,container,false);

        ((Application)getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);
        // Source of the credentials and stored settings sent as headers on both requests.
        prefManager=new PrefManager(getActivity());

        submitLayout = rootView.findViewById(R.id.relltakmil);
        digit1Edit = rootView.findViewById(R.id.ed1);
        digit2Edit = rootView.findViewById(R.id.ed2);
        digit3Edit = rootView.findViewById(R.id.ed3);
        digit4Edit = rootView.findViewById(R.id.ed4);
        digit5Edit = rootView.findViewById(R.id.ed5);
        registerButton =  rootView.findViewById(R.id.reg);
        TextView resendButton =  rootView.findViewById(R.id.resend);
        resendSmsLayout =  rootView.findViewById(R.id.resendsms);
        resendVoiceLayout =  rootView.findViewById(R.id.resendvoice);
        voiceButtonLayout =  rootView.findViewById(R.id.ya);
        resendSmsContainer =  rootView.findViewById(R.id.linresendsms);
        resendVoiceContainer =  rootView.findViewById(R.id.linresendvoice);
        resendSmsText =  rootView.findViewById(R.id.textresendsms);
        resendVoiceText =  rootView.findViewById(R.id.textresendvoice);
        resendVoiceProgress =  rootView.findViewById(R.id.progressresendvoice);
        resendSmsProgress =  rootView.findViewById(R.id.progressresendsms);
        progressBar =  rootView.findViewById(R.id.progress);
        RelativeLayout resendLayout = rootView.findViewById(R.id.rellresend);
        countdownText =  rootView.findViewById(R.id.sanie);
        errorText = rootView.findViewById(R.id.error);

        headerText = rootView.findViewById(R.id.headername);

        backArrowLayout = rootView.findViewById(R.id.backArrow);

        // The spinner replaces registerButton only while a verification request is pending.
        progressBar.setVisibility(View.GONE);

        submitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any empty field blocks submission and reveals the error text; this handler never
                // hides it again.
                if (digit1Edit.getText().toString().equals("") || digit2Edit.getText().toString().equals("") || digit3Edit.getText().toString().equals("") || digit4Edit.getText().toString().equals("") || digit5Edit.getText().toString().equals("")) {
                    // A digit field is empty: show the error
                    errorText.setVisibility(View.VISIBLE);

                } else {
                    // For fields holding 1, 2, 3, 4 and 5 this yields "12345"; a field holding
                    // more than one character contributes all of it.
                    enteredCode= digit1Edit.getText().toString()+digit2Edit.getText().toString()+digit3Edit.getText().toString()+digit4Edit.getText().toString()+digit5Edit.getText().toString();
                    // Swapping the button for the spinner blocks a second tap until a callback in
                    // requestcode restores the button.
                    registerButton.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    requestcode(prefManager.Ucode(),enteredCode );
                }
            }
        });
        resendSmsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the timer unlocks resending, a tap only shows a message; otherwise a
                // resend is requested with isVoice false.
                if(resendAllowed)
                    requestcoderesend(false);
                else
                    Utilty.showmessage(getActivity()," پس از اتمام ۱۲۰ ثانیه فعال می شود !");
            }

        });
        resendVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(resendAllowed)
                    requestcoderesend(true);
                else
                    Utilty.showmessage(getActivity()," پس از اتمام ۱۲۰ ثانیه فعال می شود !");
            }
        });
        // Runs for 120 000 ms with a tick every 1 000 ms, writing the remaining whole seconds into
        // countdownText and unlocking resends near the end.
        countDownTimer = new CountDownTimer(120000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Display the countdown on the TextView
                countdownText.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                // Integer division: at 1 999 ms left, 1999 / 1000 = 1, so the unlock branch runs
                // about a second before onFinish; running it on more than one tick only repeats
                // the same view changes.
                if(millisUntilFinished / 1000 <= 1) {
                    resendAllowed = true;
                    countdownText.setVisibility(View.GONE);
                    resendSmsContainer.setVisibility(View.GONE);
                    resendSmsText.setVisibility(View.VISIBLE);
                    resendVoiceContainer.setVisibility(View.GONE);
                    resendVoiceText.setVisibility(View.VISIBLE);

                    // For this first countdown the voice button's visibility and label come from
                    // PrefManager; later countdowns use the resend response instead.
                    if (prefManager.Showbuttonvoice()) {
                        resendVoiceLayout.setVisibility(View.VISIBLE);
                        voiceButtonLayout.setVisibility(View.VISIBLE);
                        resendVoiceText.setText(prefManager.Textbuttonvoice());
                    } else {
                        resendVoiceLayout.setVisibility(View.GONE);
                        voiceButtonLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Calling onTick(0) makes sure the unlock branch runs even if the timer delivered no
            // tick at or below one second.
            public void onFinish() {
                // Actions to take after the countdown finishes, if any
                onTick(0);
            }
        }.start();
        digit1Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing one character moves focus to the next field so the code can be entered in
                // one go; the first field has no backward move.
                if (digit1Edit.getText().toString().length() == 1) {
                    digit2Edit.requestFocus();
                }
                int l = digit1Edit.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        digit2Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (digit2Edit.getText().toString().length() == 1) {
                    digit3Edit.requestFocus();
                }
                // Clearing a field sends focus back to the previous one, so deleting walks
                // leftwards through the fields.
                if (digit2Edit.getText().toString().length() == 0 ){
                    digit1Edit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        digit3Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (digit3Edit.getText().toString().length() == 1) {
                    digit4Edit.requestFocus();
                }
                if (digit3Edit.getText().toString().length() == 0 ){
                    digit2Edit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        digit4Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (digit4Edit.getText().toString().length() == 1) {
                    fourthDigitFilled=true;
                    digit5Edit.requestFocus();
                }
                if (digit4Edit.getText().toString().length() == 0 ){
                    digit3Edit.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        digit5Edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the last field moves focus back to the fourth.
                if (digit5Edit.getText().toString().length() == 0 ){
                    digit4Edit.requestFocus();
                }
                // Submit automatically once the last digit is entered
                if (digit5Edit.getText().toString().length() == 1 && !registerfragse.checkback){
                    // Reached when the fifth field holds one character and
                    // registerfragse.checkback is false; the earlier fields are checked again
                    // because the user may have emptied one after moving on, and in that case the
                    // error shows instead of a submission.
                    if (digit1Edit.getText().toString().equals("") || digit2Edit.getText().toString().equals("") || digit3Edit.getText().toString().equals("") || digit4Edit.getText().toString().equals("") || digit5Edit.getText().toString().equals("")) {
                        errorText.setVisibility(View.VISIBLE);

                    } else {
                        enteredCode= digit1Edit.getText().toString()+digit2Edit.getText().toString()+digit3Edit.getText().toString()+digit4Edit.getText().toString()+digit5Edit.getText().toString();
                        registerButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        // Same submission path as the submit button, started automatically.
                        requestcode(prefManager.Ucode(),enteredCode );
                        fourthDigitFilled = false;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delegates to the host activity's back handling.
                getActivity().onBackPressed();
            }
        });
        headerText.setText("ثبت نام");
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further ticks, whose callbacks write to this fragment's views, once those views
        // are torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    /**
     * Sends code with the stored credentials only when Utilty.showstatusnet returns true; the
     * response, failure and exception paths each put registerButton back and hide the spinner.
     */
    public void requestcode(String ucode,String code ) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                // Retrofit generates an implementation of the private postservice interface from
                // its annotations.
                registerfragtwo.postservice memberService = retrofit.create(registerfragtwo.postservice.class);
                // The ucode goes out twice: the stored value as a header and the ucode argument as
                // a query parameter; both submission paths pass prefManager.Ucode() for the
                // latter.
                Call<numberresponse> call = memberService.registersecondstep(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),

                        ucode,
                        code);
                // enqueue runs the request off the main thread, and on Android the callbacks are
                // delivered on the main thread, which is why they can touch views directly.
                call.enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onResponse(Call<numberresponse> call, Response<numberresponse> response) {
                        registerButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        // A null body, for example on a non-2xx status, only restores the button,
                        // with no message.
                        if (response.body() != null) {
                            // The error code is compared as text, so only a value whose string
                            // form is exactly "0" counts as success and opens registerfragse
                            // through loginactivity.showFragment.
                            if (response.body().getErrorCode().toString().equals("0")) {
                                // getActivity() is null once the fragment is detached, so
                                // navigation and toasts are skipped if the response arrives late.
                                if (getActivity() != null) {
                                    FragmentActivity activity = getActivity();
                                    Objects.requireNonNull(activity);
                                    ((loginactivity) activity).showFragment(new registerfragse());
                                }
                            } else {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {
                        // On a network or conversion failure the button returns so the user can
                        // retry, with no message.
                        registerButton.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while building or enqueuing the call.
                registerButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        }


    }
    /**
     * Requests a resend with IsVoice taken from isVoice. On a response it returns the panel to its
     * counting state and starts a fresh 120-second lock, while a failure or exception re-enables
     * resending at once.
     */
    public void requestcoderesend(boolean isVoice ) {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                postresend memberService = retrofit.create(registerfragtwo.postresend.class);
                // Cleared before the call so another tap cannot start a second request while this
                // one is pending.
                resendAllowed = false;
                // Only the tapped button swaps its label for a spinner.
                if (isVoice)
                {
                    resendVoiceProgress.setVisibility(View.VISIBLE);
                    resendVoiceText.setVisibility(View.GONE);
                }
                else
                {
                    resendSmsProgress.setVisibility(View.VISIBLE);
                    resendSmsText.setVisibility(View.GONE);
                }
                Call<numberresponse> call = memberService.reVerifyMobile(
                        prefManager.Ucode(),
                        prefManager.Token(),
                        prefManager.getIMEI(),
                        prefManager.Username(),
                        prefManager.Password(),
                        prefManager.getcity(),
                        prefManager.getVersion(),

                        prefManager.Ucode(),
                        isVoice);
                call.enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onResponse(Call<numberresponse> call, Response<numberresponse> response) {
                        // Every response, successful or not, clears both spinners, locks resending
                        // again and brings back the countdown view.
                        resendVoiceProgress.setVisibility(View.GONE);
                        resendVoiceText.setVisibility(View.VISIBLE);
                        resendSmsProgress.setVisibility(View.GONE);
                        resendSmsText.setVisibility(View.VISIBLE);
                        resendAllowed = false;

                        resendVoiceLayout.setVisibility(View.GONE);
                        voiceButtonLayout.setVisibility(View.GONE);
                        countdownText.setVisibility(View.VISIBLE);
                        resendSmsContainer.setVisibility(View.VISIBLE);
                        resendSmsText.setVisibility(View.GONE);

                        // With a null body the previous showVoiceButton and voiceButtonText values
                        // stay, which are false and null on the first resend.
                        if (response.body() != null) {
                            showVoiceButton = response.body().getShowButtonVoice();
                            voiceButtonText = response.body().getTextButtonVoice();
                        }
                        // Cancelling first keeps a single timer writing to countdownText and
                        // flipping resendAllowed.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // Same 120-second countdown and near-zero unlock as the first timer, but
                        // the voice button follows the values from this response rather than
                        // PrefManager.
                        countDownTimer = new CountDownTimer(120000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                countdownText.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                if (millisUntilFinished / 1000 <= 1) {
                                    resendAllowed = true;
                                    countdownText.setVisibility(View.GONE);
                                    resendSmsContainer.setVisibility(View.GONE);
                                    resendSmsText.setVisibility(View.VISIBLE);
                                    resendVoiceContainer.setVisibility(View.GONE);
                                    resendVoiceText.setVisibility(View.VISIBLE);
                                    if (showVoiceButton) {
                                        resendVoiceLayout.setVisibility(View.VISIBLE);
                                        voiceButtonLayout.setVisibility(View.VISIBLE);
                                        resendVoiceText.setText(voiceButtonText);
                                    } else {
                                        resendVoiceLayout.setVisibility(View.GONE);
                                        voiceButtonLayout.setVisibility(View.GONE);
                                    }
                                }
                            }

                            public void onFinish() {
                                // Actions to take after the countdown finishes, if any
                                onTick(0);
                            }
                        }.start();
                        resendSmsLayout.setVisibility(View.VISIBLE);
                        resendSmsProgress.setVisibility(View.GONE);
                        resendVoiceProgress.setVisibility(View.GONE);
                        if (response.body() != null) {
                            // Both outcomes show the server's error description as a toast.
                            if (response.body().getErrorCode().toString().equals("0")) {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {
                        // A failed resend unlocks at once and restores both labels so the user can
                        // retry without waiting.
                        resendAllowed = true;
                        resendVoiceProgress.setVisibility(View.GONE);
                        resendVoiceText.setVisibility(View.VISIBLE);
                        resendSmsProgress.setVisibility(View.GONE);
                        resendSmsText.setVisibility(View.VISIBLE);


                    }
                });
            } catch (Exception e) {
                // An exception while preparing the call re-enables resending.
                resendAllowed = true;
            }
        }


    }

    /**
     * Retrofit description of the verification request: a GET to registersecondstep with seven
     * credential headers plus the ucode and Code query parameters; city is sent as an int header.
     */
    private interface postservice {
        @GET("registersecondstep")
        Call<numberresponse> registersecondstep(

                @Header("ucode") String ucode,

                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,

                @Query("ucode") String queryUcode,
                @Query("Code")String code

        );
    }
    /**
     * Retrofit description of the resend request: a GET to ReVerifyMobile with the same seven
     * headers plus the ucode and IsVoice query parameters.
     */
    private interface postresend {
        @GET("ReVerifyMobile")
        Call<numberresponse> reVerifyMobile(

                @Header("ucode") String ucode,

                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,

                @Query("ucode") String queryUcode,
                @Query("IsVoice")boolean isVoice

        );
    }

}
