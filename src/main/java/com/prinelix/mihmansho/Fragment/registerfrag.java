/*
 * First registration step: the user enters a mobile number, which is sent with Retrofit to the
 * registerfirststep endpoint along with the credential headers from PrefManager. On error code
 * "0", the returned ucode is kept in a static field and in PrefManager together with the number,
 * and the hosting loginactivity switches to registerfragtwo. showSending disables the next button
 * and shows a progress bar while each request is pending. Any other outcome shows a toast and
 * re-enables the button.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.Model.numberresponse;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class registerfrag extends Fragment {
    /**
     * Set by the inject call in onCreateView; sendnumber needs it.
     */
    @Inject
    Retrofit retrofit ;
    PrefManager prefManager;
    EditText numberEditText;
    RelativeLayout nextLayout,backArrowLayout;
    TextView sendText;
    View rootView;
    /**
     * Static copy of the server-issued ucode from the last successful step, readable without an
     * instance.
     */
    public static String ucode;
    TextView headerText;
    private interface postservice {
        @GET("registerfirststep")
        Call<numberresponse> registerfirststep(
                @Header("ucode") String ucode,
                @Header("Token") String token,
                @Header("IMEI") String IMEI,
                @Header("username") String username,
                @Header("password") String password,
                @Header("city") int city,
                @Header("version") String version,
                @Query("mobile") String mobile
        );
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Views and prefManager are set here, so sendnumber and showSending need onCreateView
            // to have run first.
            rootView = inflater.inflate(R.layout.registerfrag, container, false);

        ((Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);
            numberEditText=rootView.findViewById(R.id.edittext_number);
            nextLayout=rootView.findViewById(R.id.rellnext);
            ProgressBar progressBar;
        progressBar=rootView.findViewById(R.id.progress);
            sendText=rootView.findViewById(R.id.send);
            headerText=rootView.findViewById(R.id.headername);
            backArrowLayout=rootView.findViewById(R.id.backArrow);
        prefManager =new PrefManager(getActivity());
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendnumber(numberEditText.getText().toString());
            }
        });

        backArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands back navigation to the hosting activity.
                getActivity().onBackPressed();
            }
        });
            headerText.setText("ثبت نام");
            return rootView;
        }
    public void sendnumber(String number)
    {
        // Does nothing when Utilty.showstatusnet reports no connection. Otherwise the button stays
        // disabled until a response, a failure or an exception restores it.
        if(Utilty.showstatusnet(getActivity())) {
            showSending(true);
            try {



                retrofit.create(postservice.class).registerfirststep(prefManager.Ucode(), prefManager.Token(),prefManager.getIMEI(),prefManager.Username(),prefManager.Password(),prefManager.getcity(),prefManager.getVersion(), number)
                        .enqueue(new Callback<numberresponse>() {

                            @Override
                            public void onResponse(final Call<numberresponse> call, final Response<numberresponse> response) {
                                // The fragment may be detached by the time the response arrives;
                                // getActivity is then null and no UI is touched.
                                if (getActivity() == null) {
                                    return;
                                }
                                showSending(false);

                                if(response.body()!=null)
                                {
                                    // Success is error code "0"; ucode and number are stored
                                    // before the fragment switch. The cast requires the host to be
                                    // loginactivity, and any other host throws ClassCastException.
                                    if (response.body().getErrorCode().toString().equals("0")) {
                                        ucode = response.body().getUcode();
                                        prefManager.setUcode(ucode);
                                        prefManager.setNumber(number);

                                        ((loginactivity) getActivity()).showFragment(new registerfragtwo());
                                    } else {
                                        // A server error shows the returned description, and the
                                        // typed number stays in the field for another attempt.
                                        Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                                }


                            }

                            @Override
                            public void onFailure(Call<numberresponse> call, Throwable t) {
                                if (getActivity() == null) {
                                    return;
                                }
                                showSending(false);
                                Toast.makeText(getActivity(), "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
                            }
                        });


            } catch (Exception e) {
                // An exception while creating or enqueuing the call restores the button and shows
                // the connection-error message.
                showSending(false);
                Toast.makeText(getActivity(), "خطا در ارتباط با سرور", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The progress bar and send label alternate, and the next button is disabled while sending, so
     * a second tap cannot start a duplicate request.
     */
    private void showSending(boolean sending) {
        ProgressBar progressBar = rootView.findViewById(R.id.progress);
        progressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        sendText.setVisibility(sending ? View.GONE : View.VISIBLE);
        nextLayout.setEnabled(!sending);
    }
}
