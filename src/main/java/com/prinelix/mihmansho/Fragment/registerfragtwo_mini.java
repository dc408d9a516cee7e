/*
 * Runs the second registration step: the user types a code split over five fields, and the joined
 * code goes to the registersecondstep endpoint; on success the hosting activity is given a new
 * registerfragse fragment. A 120-second CountDownTimer controls the SMS and voice resend buttons
 * through the shared resend flag. requestcoderesend calls ReVerifyMobile and then restarts the
 * countdown. Focus moves forward when a field holds one character and back when it empties, and
 * filling the fifth field submits on its own. The Retrofit instance is injected in onCreateView
 * before any request, and every request takes its credential headers from PrefManager.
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

public class registerfragtwo_mini extends Fragment {

    View rootview;
    /**
     * Shared gate for both resend buttons. A countdown tick at one remaining second sets it,
     * sending a resend request clears it, and a failed resend request sets it again.
     */
    boolean resend = false;
    RelativeLayout rellttakmil;
    /**
     * Input fields whose texts are joined in the order ed1 to ed5 to build code; typing 1, 2, 3,
     * 4, 5 gives "12345".
     */
    EditText ed1, ed2, ed3, ed4, ed5;
    TextView reg, resend_button,sanie,error;
    /**
     * Last joined code; it is rebuilt on every submit, from the submit button or from the fifth
     * field.
     */
    String code;
    RelativeLayout resendsms_layout,resendvoice_layout,ya;
    ProgressBar progressBar , progresresendvoice , progressresendsms;
    LinearLayout linresendsms , linresendvoice;
    /**
     * Stays null until the inject call in onCreateView runs; registerfragtwo_mini_MembersInjector
     * assigns it.
     */
    @Inject
    Retrofit retrofit;
    TextView headername;
    RelativeLayout backarrow;
    TextView textresevoice, textresendsms;
    PrefManager pref;
    /**
     * Filled from the last resend response; the shown code stores it but does not read it back.
     */
    String TextButtonVoice;
    /**
     * Taken from the last resend response, and false when that response had no body. The countdown
     * restarted after a resend reads this flag instead of the preference.
     */
    boolean ShowButtonVoice = false;
    boolean submit_pending;
    /**
     * Holds the running timer. A resend response replaces it, so onDestroyView always cancels the
     * newest one.
     */
    CountDownTimer countDownTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootview = inflater.inflate(R.layout.registerfragtwo, container, false);
        Application application = (Application) getActivity().getApplication();
        // Must run before any request, because requestcode and requestcoderesend both call
        // retrofit.create on the injected field.
        application.getNetComponentjadid("sample_user").inject(this);
        pref = new PrefManager(getActivity());
        rellttakmil = rootview.findViewById(R.id.relltakmil);
        ed1 = rootview.findViewById(R.id.ed1);
        ed2 = rootview.findViewById(R.id.ed2);
        ed3 = rootview.findViewById(R.id.ed3);
        ed4 = rootview.findViewById(R.id.ed4);
        ed5 = rootview.findViewById(R.id.ed5);
        reg = rootview.findViewById(R.id.reg);
        resend_button = rootview.findViewById(R.id.resend);
        resendsms_layout= rootview.findViewById(R.id.resendsms);
        resendvoice_layout = rootview.findViewById(R.id.resendvoice);
        ya = rootview.findViewById(R.id.ya);
        linresendsms  = rootview.findViewById(R.id.linresendsms);
        linresendvoice = rootview.findViewById(R.id.linresendvoice);
        textresendsms = rootview.findViewById(R.id.textresendsms);
        textresevoice=rootview.findViewById(R.id.textresendvoice);
        progresresendvoice = rootview.findViewById(R.id.progressresendvoice);
        progressresendsms=rootview.findViewById(R.id.progressresendsms);
        progressBar = rootview.findViewById(R.id.progress);
        RelativeLayout rellresend = rootview.findViewById(R.id.rellresend);
        sanie = rootview.findViewById(R.id.sanie);
        error=rootview.findViewById(R.id.error);
        headername=rootview.findViewById(R.id.headername);
        backarrow = rootview.findViewById(R.id.backArrow);
        // The spinner stays hidden until a submit swaps it in for the reg label.
        progressBar.setVisibility(View.GONE);
        rellttakmil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The error shows when any of the five fields is empty.
                if(ed1.getText().toString().equals("") || ed2.getText().toString().equals("") || ed3.getText().toString().equals("") || ed4.getText().toString().equals("")||  ed5.getText().toString().equals("")){
                    error.setVisibility(View.VISIBLE);
                }
                else {
                     // Joins the five texts in order; fields holding "1", "2", "3", "4", "5" give
                     // "12345".
                     code = ed1.getText().toString()+ed2.getText().toString()+ed3.getText().toString()+ed4.getText().toString()+ed5.getText().toString();
                     // reg is hidden and the spinner shown here; each callback and the catch in
                     // requestcode swaps them back.
                     reg.setVisibility(View.GONE);
                     progressBar.setVisibility(View.VISIBLE);
                    requestcode(pref.Ucode(), code);
                }
            }
        });
        // Runs before ed1's watcher is attached further down, so it moves no focus.
        ed1.setText("");

        resendsms_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only after the countdown reaches its last second or after a failed resend;
                // otherwise a message is shown instead of a request.
                if (resend == true) {
                    requestcoderesend(false);
                } else {
                    Utilty.showmessage(getActivity()," پس از اتمام ۱۲۰ ثانیه فعال می شود !");
                }
            }
        });

        resendvoice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resend == true) {
                    requestcoderesend(true);
                } else {
                    Utilty.showmessage(getActivity()," پس از اتمام ۱۲۰ ثانیه فعال می شود !");
                }
            }
        });

        // Shows the remaining seconds and enables the resend buttons when the countdown reaches one second
        countDownTimer = new CountDownTimer(120000, 1000) {

            // Seconds come from integer division, so 119500 ms displays 119. The "1" check matches
            // the tick with 1000–1999 ms left. onFinish runs it with 1000 ms, so the buttons also
            // unlock when that tick is skipped.
            public void onTick(long millisUntilFinished) {
                                sanie.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                if (Long.toString(millisUntilFinished / 1000).equals("1")) {
                    resend = true;
                    sanie.setVisibility(View.GONE);
                    linresendsms.setVisibility(View.GONE);
                    textresendsms.setVisibility(View.VISIBLE);
                    linresendvoice.setVisibility(View.GONE);
                    textresevoice.setVisibility(View.VISIBLE);

                    // The first countdown reads the voice button's visibility and text from
                    // PrefManager. A countdown restarted after a resend uses the response values.
                    if(pref.Showbuttonvoice()){
                        resendvoice_layout.setVisibility(View.VISIBLE);
                        ya.setVisibility(View.VISIBLE);
                        textresevoice.setText(pref.Textbuttonvoice());
                    }else{
                        resendvoice_layout.setVisibility(View.GONE);
                        ya.setVisibility(View.GONE);
                    }

                }
            }
            public void onFinish() {
                onTick(1000);
            }
        }.start();

        ed1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the whole length, so pasting two characters gives length 2 and focus stays
                // in ed1.
                if (ed1.getText().toString().length() == 1) {
                    ed2.requestFocus();
                }

                if (ed1.getText().toString().length() == 0) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same forward step as ed1: one character moves focus to ed3, and an empty field
                // sends it back to ed1.
                if (ed2.getText().toString().length() == 1) {
                    ed3.requestFocus();
                }

                if (ed2.getText().toString().length() == 0) {
                    ed1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character moves focus on to ed4; clearing the field steps back to ed2.
                if (ed3.getText().toString().length() == 1) {
                    ed4.requestFocus();

                }

                if (ed3.getText().toString().length() == 0) {
                    ed2.requestFocus();
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ed4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // One character moves focus on to ed5; clearing the field steps back to ed3.
                if (ed4.getText().toString().length() == 1) {
                    ed5.requestFocus();
                                    }
                if (ed4.getText().toString().length() == 0) {
                    ed3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ed5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ed5 has no next field, so only the backward step to ed4 applies here.
                if (ed5.getText().toString().length() == 0) {
                    ed4.requestFocus();
                }

                // A single character in ed5 submits on its own unless registerfragse.checkback is
                // true.
                if (ed5.getText().toString().length() == 1) {
                    if (!registerfragse.checkback){
                    submit_pending = false;
                    // All five fields are checked again because the user can reach ed5 by tapping
                    // it while earlier fields are still empty.
                    if(ed1.getText().toString().equals("")|| ed2.getText().toString().equals("")|| ed3.getText().toString().equals("")|| ed4.getText().toString().equals("")|| ed5.getText().toString().equals("")){
                        error.setVisibility(View.VISIBLE);
                    }
                    else {
                     code = ed1.getText().toString()+ed2.getText().toString()+ed3.getText().toString()+ed4.getText().toString()+ed5.getText().toString();
                     reg.setVisibility(View.GONE);
                     progressBar.setVisibility(View.VISIBLE);
                    requestcode(pref.Ucode(), code);
                }
                }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the back press to the hosting activity, which decides what the back arrow
                // does.
                getActivity().onBackPressed();
            }
        });

        headername.setText("ثبت نام");

        resend_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks, which would otherwise keep writing to views of the destroyed layout.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Sends ucode and code as query parameters, plus credential headers read from PrefManager.
     * Runs only when Utilty.showstatusnet(getActivity()) returns true.
     */
    public void requestcode(String ucode, String code) {
        if (Utilty.showstatusnet(getActivity())) {
            try {


                postservice postservice = retrofit.create(postservice.class);
                // The ucode header always comes from pref.Ucode(); the ucode parameter fills only
                // the query value.
                Call<numberresponse> userrequestreg = postservice.registersecondstep(pref.Ucode(),pref.Token(),pref.getIMEI(),pref.Username(),pref.Password(),pref.getcity(),pref.getVersion(),ucode,code);
                userrequestreg.enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onResponse(Call<numberresponse> call, Response<numberresponse> response) {
                        // The UI is restored before the body check, so a response with a null body
                        // only brings back the reg label.
                        reg.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            // errorCode is compared as a string, and "0" counts as success.
                            String errorcode = response.body().getErrorCode().toString();
                            if (errorcode.equals("0")) {
                                // getActivity() is null once the fragment is detached before the
                                // callback runs. The cast needs the host activity to be
                                // Mini_login.
                                if ( getActivity() != null){
                                    FragmentActivity activity = getActivity();
                                    Objects.requireNonNull(activity);
                                    ((Mini_login) activity).showFragment(new registerfragse());
                                }
                            } else {
                                if ( getActivity() != null){
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {
                        reg.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);

                    }
                });
            } catch (Exception ex) {
                reg.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

            }
        }
    }

    /**
     * IsVoice is true from the voice layout and false from the SMS layout. The request is sent
     * only when Utilty.showstatusnet returns true.
     */
    public void requestcoderesend(boolean IsVoice) {

        if (Utilty.showstatusnet(getActivity())) {
            try {

                postresend service = retrofit.create(postresend.class);
                // Cleared before the call, so a second tap while the request runs shows the wait
                // message.
                resend = false;

                // Only the tapped button swaps its text for a spinner.
                if (IsVoice) {
                    progresresendvoice.setVisibility(View.VISIBLE);
                    textresevoice.setVisibility(View.GONE);
                } else {
                    progressresendsms.setVisibility(View.VISIBLE);
                    textresendsms.setVisibility(View.GONE);

                }

                Call<numberresponse> userrequestreg = service.reVerifyMobile(pref.Ucode(),pref.Token(),pref.getIMEI(),pref.Username(),pref.Password(),pref.getcity(),pref.getVersion(), pref.Ucode(), IsVoice);
                userrequestreg.enqueue(new Callback<numberresponse>() {
                    @Override
                    public void onResponse(Call<numberresponse> call, Response<numberresponse> response) {
                        // Puts the layout back into its countdown state: the voice row and ya are
                        // hidden, and the seconds label and SMS row are shown.
                        progresresendvoice.setVisibility(View.GONE);
                        textresevoice.setVisibility(View.VISIBLE);
                        progressresendsms.setVisibility(View.GONE);
                        textresendsms.setVisibility(View.VISIBLE);

                        resendvoice_layout.setVisibility(View.GONE);
                        ya.setVisibility(View.GONE);
                        sanie.setVisibility(View.VISIBLE);
                        linresendsms.setVisibility(View.VISIBLE);
                        textresendsms.setVisibility(View.GONE);


                        // ShowButtonVoice is true only when the body is non-null, so the tick that
                        // reads response.body() below never sees a null body.
                        ShowButtonVoice = response.body() != null && response.body().getShowButtonVoice();
                        TextButtonVoice = response.body() != null ? response.body().getTextButtonVoice() : null;



                        resend = false;
                        // The old timer is cancelled before the new one starts, so two timers
                        // never write to the same views.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        countDownTimer = new CountDownTimer(120000, 1000) {

                            // Same tick logic as the first countdown, except the voice button's
                            // visibility and text come from this response.
                            public void onTick(long millisUntilFinished) {
                                                                sanie.setText(FormatHelper.toPersianNumber2(Long.toString(millisUntilFinished / 1000)));
                                if (Long.toString(millisUntilFinished / 1000).equals("1")) {
                                    resend = true;
                                    sanie.setVisibility(View.GONE);
                                    linresendsms.setVisibility(View.GONE);
                                    textresendsms.setVisibility(View.VISIBLE);
                                    linresendvoice.setVisibility(View.GONE);
                                    textresevoice.setVisibility(View.VISIBLE);

                                    if (ShowButtonVoice) {
                                        resendvoice_layout.setVisibility(View.VISIBLE);
                                        ya.setVisibility(View.VISIBLE);
                                        textresevoice.setText(response.body().getTextButtonVoice());
                                    } else {
                                        resendvoice_layout.setVisibility(View.GONE);
                                        ya.setVisibility(View.GONE);
                                    }

                                }
                            }

                            public void onFinish() {
                                onTick(1000);
                            }
                        }.start();

                        resendsms_layout.setVisibility(View.VISIBLE);
                        progressresendsms.setVisibility(View.GONE);
                        progresresendvoice.setVisibility(View.GONE);


                        // The server's description is shown as a toast whether errorCode is "0" or
                        // not. A null body shows nothing.
                        if (response.body() != null) {

                            String errorcode = response.body().getErrorCode().toString();

                            if (errorcode.equals("0")) {
                                if ( getActivity() != null){
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                if ( getActivity() != null){
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<numberresponse> call, Throwable t) {
                        // On failure, resend is set back to true and the countdown is not restarted,
                        // so the user can retry at once.
                        resend = true;
                        progresresendvoice.setVisibility(View.GONE);
                        textresevoice.setVisibility(View.VISIBLE);
                        progressresendsms.setVisibility(View.GONE);
                        textresendsms.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception ex) {
                // Sets the flag back so both buttons can send again after a synchronous failure.
                resend = true;
            }
        }

    }


    /**
     * Retrofit builds this interface through retrofit.create. The city header takes an int, and
     * ucode is sent both as a header and as a query parameter.
     */
    private interface postservice {
        @GET("registersecondstep")
        Call<numberresponse> registersecondstep(@Header("ucode") String ucode,
                                       @Header("Token") String Token,
                                       @Header("IMEI") String IMEI,
                                       @Header("username") String username,
                                       @Header("password") String password,
                                       @Header("city") int city,
                                       @Header("version") String version,
                                       @Query("ucode") String ucode1,
                                       @Query("Code") String code);
    }


    /**
     * Same headers as postservice. The IsVoice query value is the flag passed to
     * requestcoderesend.
     */
    private interface postresend {

        @GET("ReVerifyMobile")
        Call<numberresponse> reVerifyMobile(@Header("ucode") String ucode,
                                       @Header("Token") String Token,
                                       @Header("IMEI") String IMEI,
                                       @Header("username") String username,
                                       @Header("password") String password,
                                       @Header("city") int city,
                                       @Header("version") String version,
                                       @Query("ucode") String ucode1,
                                       @Query("IsVoice") boolean IsVoice);
    }

}
