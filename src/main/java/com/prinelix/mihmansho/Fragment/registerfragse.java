/*
 * Collects a name, password, gender, user type and optional reference code, sends them with the
 * stored session data to the registerfinish endpoint, and on success saves the returned
 * credentials and sends the user onward. onCreateView copies routing extras from the host
 * activity's intent, binds the two spinners to the gender, genderUnset and isLeader fields, and
 * makes the finish button validate the form and then call requestcode. requestcode needs the
 * injected retrofit, so injection in onCreateView must happen before any click. After a successful
 * reply, the saved extras pick which activity to open, EventBus events report the redirect choice,
 * and the host activity finishes.
 */
package com.prinelix.mihmansho.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinelix.mihmansho.Adapter.ListItem;
import com.prinelix.mihmansho.Adapter.MyAdapter;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.registerfinish;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkimge;
import com.prinelix.mihmansho.event.noredirect;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class registerfragse extends Fragment {

    View rootView;
    RelativeLayout finishLayout;
    Spinner genderSpinner, userTypeSpinner;
    MaterialEditText nameEditText, passwordEditText, referenceEditText;
    TextView errorText;
    ProgressBar progressBar;
    String userNumber;
    String password;
    PrefManager prefManager;
    /**
     * Sent as the reference code. It is overwritten from the reference field only when PrefManager
     * says that field is shown; otherwise it keeps its initial value.
     */
    String referenceCode = "";

    /**
     * The host activity's launch intent. The response callback reads its extras again to check the
     * redirect flag.
     */
    Intent intent;
    /**
     * Routing values copied from the intent extras. type chooses the destination after
     * registration, and the others supply the ids, message and link for it. When the intent has no
     * extras they stay null.
     */
    String type;
    String productId;
    String typeProduct;
    String subProductId;
    String message;
    String orderId;
    String userId;
    String followUpNum;
    String link;
    /**
     * gender is true for the placeholder and for position 1, and false only for position 2.
     * isLeader is true only when the user-type spinner is at position 2.
     */
    Boolean gender = true, isLeader;
    // true while the gender spinner still shows its placeholder entry
    Boolean genderUnset = true;

    public static boolean checkback;

    /**
     * Filled by registerfragse_MembersInjector when onCreateView calls the network component; it
     * is null before that.
     */
    @Inject
    Retrofit retrofit;

    private interface postservice {
        @FormUrlEncoded
        @POST("registerfinish")
        Call<registerfinish> registerfinish(@Header("ucode") String headerUcode,
                                       @Header("Token") String token,
                                       @Header("IMEI") String imei,
                                       @Header("username") String username,
                                       @Header("password") String password,
                                       @Header("city") int city,
                                       @Header("version") String version,
                                       @Query("Name") String name,
                                       @Query("Username") String Username,
                                       @Field("Password") String Password,
                                       @Query("ucode") String ucode,
                                       @Query("Gender") boolean Gender,
                                       @Query("Leader") boolean Leader,
                                       @Query("ReferenceCode") String ReferenceCode);
    }

    /**
     * Binds the form views to fields. The username view is looked up but not kept, because the
     * username sent to the server comes from PrefManager.Number.
     */
    private void init(View view) {
        genderSpinner = view.findViewById(R.id.spinner2);
        userTypeSpinner = view.findViewById(R.id.spinner3);
        nameEditText = view.findViewById(R.id.name);
        MaterialEditText usernameEditText = view.findViewById(R.id.username);
        passwordEditText = view.findViewById(R.id.password);
        finishLayout = view.findViewById(R.id.rellfinish);
        progressBar = view.findViewById(R.id.progress);
        errorText = view.findViewById(R.id.mtnvorod);
        referenceEditText = view.findViewById(R.id.referecnce);

    }

    /**
     * Builds the gender choices. Index 0 is a placeholder, so the listener maps position 0 to
     * "unset", 1 to gender true and 2 to gender false; changing this order breaks that mapping.
     */
    public ArrayList<ListItem> getAllList() {
        ArrayList<ListItem> lList = new ArrayList<>();
        ListItem lstNewItem = new ListItem();
        lstNewItem.setData("جنسیت"
                , R.drawable.tick);
        lList.add(lstNewItem);

        lstNewItem = new ListItem();
        lstNewItem.setData("مرد"
                , R.drawable.tick);
        lList.add(lstNewItem);

        lstNewItem = new ListItem();
        lstNewItem.setData("زن"
                , R.drawable.tick);
        lList.add(lstNewItem);

        return lList;
    }

    /**
     * Builds the user-type choices with a placeholder at index 0; only index 2 sets isLeader.
     */
    public ArrayList<ListItem> getAllListlead() {
        ArrayList<ListItem> lList = new ArrayList<>();
        ListItem lstNewItem = new ListItem();
        lstNewItem.setData("نوع کاربری"
                , R.drawable.tick);
        lList.add(lstNewItem);

        lstNewItem = new ListItem();
        lstNewItem.setData("میهمان"
                , R.drawable.tick);
        lList.add(lstNewItem);

        lstNewItem = new ListItem();
        lstNewItem.setData("لیدر"
                , R.drawable.tick);
        lList.add(lstNewItem);

        return lList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.registerfragse, container, false);

        prefManager = new PrefManager(getActivity());

        intent = getActivity().getIntent();
        if (intent.getExtras() != null) {

            // type defaults to an empty string when missing, while the other extras below stay
            // null if absent.
            type = intent.getExtras().getString("type", "");

            productId = intent.getExtras().getString("productid");

            typeProduct = intent.getExtras().getString("typeproduct");

            subProductId = intent.getExtras().getString("subproductid");

            message = intent.getExtras().getString("message");

            orderId = intent.getExtras().getString("orderid");

            userId = intent.getExtras().getString("userid");

            followUpNum = intent.getExtras().getString("FollowUpNum");

            link = intent.getExtras().getString("link");

        }

        // The views must be bound before the adapters and listeners below use them; the call that
        // follows injects retrofit.
        init(rootView);

        ((Application) getActivity().getApplication()).getNetComponentjadid("demo_user").inject(this);

        MyAdapter adapter = new MyAdapter(getActivity(), R.layout.spinner_item, getAllList());
        genderSpinner.setAdapter(adapter);

        checkback = true;

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                parent.getItemAtPosition(position).toString();

                // Picking position 2, for example, sets genderUnset false and gender false.
                // Returning to position 0 marks the form unset again and resets gender to true.
                if (position == 0) {
                    genderUnset = true;
                    gender = true;
                }
                if (position == 1) {
                    gender = true;
                    genderUnset = false;
                }
                if (position == 2) {
                    genderUnset = false;
                    gender = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        MyAdapter typeAdapter = new MyAdapter(getActivity(), R.layout.spinner_item, getAllListlead());
        userTypeSpinner.setAdapter(typeAdapter);

        // Starts at false, so requestcode gets a value even before any selection callback has run.
        isLeader = false;
        userTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isLeader = position == 2;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The checks run in order: empty password, then gender still on the placeholder, then
        // empty name. Only the first failing check shows a toast. For example, with password "x",
        // a gender chosen and no name, the third toast appears.
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password = passwordEditText.getText().toString();
                if (password.equals("")) {
                    Toast.makeText(getActivity(), "لطفا رمز را وارد کنید !", Toast.LENGTH_LONG).show();
                } else if (genderUnset)
                    Toast.makeText(getActivity(), "لطفا جنسیت خود را تعیین کنید !", Toast.LENGTH_LONG).show();
                else if (nameEditText.getText().toString().equals("") || passwordEditText.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "لطفا فیلدها را تکمیل کنید !", Toast.LENGTH_LONG).show();
                } else {
                    // The password is stored in the field because the response callback saves
                    // registerfragse.this.password, not the request argument.
                    userNumber = prefManager.Number();
                    password = passwordEditText.getText().toString();
                    // Both branches send the same arguments; the reference text is read into
                    // referenceCode only when the field is visible.
                    if (prefManager.IsShowReference()) {
                        referenceCode = referenceEditText.getText().toString();
                        requestcode(nameEditText.getText().toString(), prefManager.Number(), passwordEditText.getText().toString(), gender, isLeader, referenceCode);
                    } else
                        requestcode(nameEditText.getText().toString(), prefManager.Number(), passwordEditText.getText().toString(), gender, isLeader, referenceCode);
                }
            }
        });

        // Uses the same preference as the click handler, so the reference code is read only when
        // its field is visible.
        if (prefManager.IsShowReference())
            referenceEditText.setVisibility(View.VISIBLE);
        else
            referenceEditText.setVisibility(View.GONE);


        return rootView;
    }

    /**
     * If Utilty.showstatusnet reports no network, nothing happens and no message is shown.
     * Otherwise the request is queued asynchronously, and every failure path shows errorText and
     * hides the progress bar.
     */
    public void requestcode(String name, String username, String password, Boolean gender, Boolean isleader, String referenceCode) {
        if (Utilty.showstatusnet(getActivity())) {


            errorText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            try {
                // prefManager.Ucode() is sent twice, once as the ucode header and once as the
                // ucode query parameter. The username argument is the phone number from
                // PrefManager.
                Call<registerfinish> call = retrofit.create(postservice.class).registerfinish(prefManager.Ucode(), prefManager.Token(), prefManager.getIMEI(), prefManager.Username(),
                        prefManager.Password(), prefManager.getcity(), prefManager.getVersion(),
                        name, username, password, prefManager.Ucode(), gender, isleader, referenceCode);

                call.enqueue(new Callback<registerfinish>() {
                    @Override
                    public void onResponse(@NonNull Call<registerfinish> call, @NonNull Response<registerfinish> response) {


                        // Retrofit returns a null body for unsuccessful HTTP responses, so that
                        // case only shows the error view.
                        if (response.body() != null) {
                            // Error code 0 means success. Any other code shows the server's
                            // description.
                            if (response.body().getErrorCode() == 0) {
                                // Saves the new token and ucode, uses the phone number as the
                                // username, and saves the password captured at click time.
                                Utilty.saveToken(response.body().getToken(), prefManager);
                                Utilty.saveUcode(response.body().getUcode(), prefManager);
                                Utilty.saveUsername(prefManager.Number(), prefManager);
                                Utilty.savePassword(registerfragse.this.password, prefManager);
                                // Moves first-login state from 1 to 2; other values are left as
                                // they are.
                                if (prefManager.Firstlogin() == 1)
                                    prefManager.setFirstlogin(2);

                                if (getActivity() != null)
                                    Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                // Taken only when the "redirect" extra is exactly "false". It
                                // posts noredirect, opens a page only for type "15", and then
                                // finishes the activity.
                                if (intent.getExtras() != null && intent.getExtras().getString("redirect") != null && intent.getExtras().getString("redirect").equals("false")) {
                                    EventBus.getDefault().post(new noredirect(true));
                                    if (getActivity() == null)
                                        return;
                                    if (type.equals("15")) {
                                        // When subProductId is "1", the link is opened as is in
                                        // the HTML viewer. Otherwise the "{token}" placeholder is
                                        // replaced with the saved token. Either page opens only
                                        // when typeProduct is "full".
                                        if (subProductId.equals("1")) {
                                            if (typeProduct.equals("full")) {
                                                Intent intent;
                                                intent = new Intent(getActivity(), TestActivity2html.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", link);
                                                startActivity(intent);
                                            }
                                        } else {
                                            link = link.replace("{token}", prefManager.Token());
                                            if (typeProduct.equals("full")) {
                                                Intent intent;
                                                intent = new Intent(getActivity(), TestActivity2.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", link);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                    // Finishes even when no page was started.
                                    getActivity().finish();
                                } else {
                                    // Posts checkimge(false) only for type "15" and
                                    // checkimge(true) in every other case. The event is posted
                                    // before the attachment check, so it is sent even if the
                                    // fragment has detached.
                                    if (intent.getExtras() != null) {
                                        if (type.equals("15"))
                                            EventBus.getDefault().post(new checkimge(false));
                                        else
                                            EventBus.getDefault().post(new checkimge(true));
                                    } else
                                        EventBus.getDefault().post(new checkimge(true));
                                    // A detached fragment skips all routing and the finish call
                                    // below.
                                    if (getActivity() == null)
                                        return;

                                    if (intent.getExtras() != null) {
                                        // Each branch tests type against a different value, so at
                                        // most one of them runs. For type "1", productId "0" opens
                                        // managementtour using typeProduct as the id; any other
                                        // productId opens manageactivity. The id values must be
                                        // integer strings, because parseInt throws otherwise.
                                        if (type.equals("1")) {
                                            Intent intent;
                                            if (productId.equals("0")) {
                                                intent = new Intent(getActivity(), managementtour.class);
                                                intent.putExtra("id", Integer.parseInt(typeProduct));
                                            } else {
                                                intent = new Intent(getActivity(), manageactivity.class);
                                                intent.putExtra("id", Integer.parseInt(productId));
                                                intent.putExtra("subproductid", subProductId);
                                                intent.putExtra("typeproduct", typeProduct);
                                            }
                                            getActivity().startActivity(intent);
                                        }
                                        // For type "2", orderId "0" opens the request list using
                                        // typeProduct as the id. Otherwise the follow-up number
                                        // opens the home-request view when typeProduct is "1", and
                                        // the general request view for anything else.
                                        if (type.equals("2")) {
                                            Intent intent;
                                            if (orderId.equals("0")) {
                                                intent = new Intent(getActivity(), listrequestactivity2.class);
                                                intent.putExtra("id", Integer.parseInt(typeProduct));
                                            } else {
                                                if (typeProduct.equals("1"))
                                                    intent = new Intent(getActivity(), requestviewactivityhome.class);
                                                else
                                                    intent = new Intent(getActivity(), requestviewactivity.class);
                                                intent.putExtra("FollowUpNum", followUpNum);
                                            }
                                            getActivity().startActivity(intent);
                                        }
                                        // Types "3" and "4" open their payment screens without any
                                        // extras.
                                        if (type.equals("3")) {
                                            Intent intent = new Intent(getActivity(), paymentuseractivity2.class);
                                            getActivity().startActivity(intent);
                                        }
                                        if (type.equals("4")) {
                                            Intent intent = new Intent(getActivity(), paymentcredit.class);
                                            getActivity().startActivity(intent);
                                        }
                                        // For type "5", typeProduct "3", "2" or "1" picks the
                                        // activity, and each gets the numeric productId plus cm
                                        // true. Any other typeProduct opens nothing.
                                        if (type.equals("5")) {
                                            if (typeProduct.equals("3")) {
                                                Intent intent = new Intent(getActivity(), touractivity.class);
                                                intent.putExtra("id", Integer.parseInt(productId));
                                                intent.putExtra("cm", true);
                                                getActivity().startActivity(intent);
                                            }
                                            if (typeProduct.equals("2")) {
                                                Intent intent = new Intent(getActivity(), experiactivity.class);
                                                intent.putExtra("id", Integer.parseInt(productId));
                                                intent.putExtra("cm", true);
                                                getActivity().startActivity(intent);
                                            }
                                            if (typeProduct.equals("1")) {
                                                Intent intent = new Intent(getActivity(), homeactivityy.class);
                                                intent.putExtra("id", Integer.parseInt(productId));
                                                intent.putExtra("cm", true);
                                                getActivity().startActivity(intent);

                                            }
                                        }
                                        // For type "6", the message, order and user ids are passed
                                        // on with checkweb false.
                                        if (type.equals("6")) {
                                            Intent intent = new Intent(getActivity(), activitydialog.class);
                                            intent.putExtra("message", message);
                                            intent.putExtra("orderid", orderId);
                                            intent.putExtra("userid", userId);
                                            intent.putExtra("checkweb", false);
                                            getActivity().startActivity(intent);
                                        }
                                        // A link containing the messages path opens in
                                        // TestActivity2. Any other link restarts MainActivity as a
                                        // type "15" request.
                                        if (type.equals("7")) {
                                            if (link.contains("/account/home/messages")) {
                                                Intent intent = new Intent(getActivity(), TestActivity2.class);
                                                intent.putExtra("URL_EXTRA_NAME_STR", link);
                                                getActivity().startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                                intent.putExtra("type", "15");
                                                intent.putExtra("link", link);
                                                getActivity().startActivity(intent);
                                            }
                                        }
                                        // Uses the same subProductId and token rule as the
                                        // no-redirect branch. When typeProduct is not "full",
                                        // MainActivity is opened instead, with the link as the
                                        // "html" extra for subProductId "1" or as "linkweb"
                                        // otherwise.
                                        if (type.equals("15")) {
                                            Intent intent;
                                            if (subProductId.equals("1")) {
                                                if (typeProduct.equals("full")) {
                                                    intent = new Intent(getActivity(), TestActivity2html.class);
                                                    intent.putExtra("URL_EXTRA_NAME_STR", link);
                                                } else {
                                                    intent = new Intent(getActivity(), MainActivity.class);
                                                    intent.putExtra("type", "15");
                                                    intent.putExtra("html", link);
                                                }
                                            } else {
                                                link = link.replace("{token}", prefManager.Token());
                                                if (typeProduct.equals("full")) {
                                                    intent = new Intent(getActivity(), TestActivity2.class);
                                                    intent.putExtra("URL_EXTRA_NAME_STR", link);
                                                } else {
                                                    intent = new Intent(getActivity(), MainActivity.class);
                                                    intent.putExtra("type", "15");
                                                    intent.putExtra("linkweb", link);
                                                }
                                            }
                                            startActivity(intent);
                                        }
                                    }
                                    // Runs for every attached fragment, including when type
                                    // matched none of the branches.
                                    getActivity().finish();
                                }
                            } else {
                                // The views are only touched while the fragment is still attached.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), response.body().getErrorDescription(), Toast.LENGTH_LONG).show();
                                    errorText.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            errorText.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<registerfinish> call, @NonNull Throwable t) {
                        errorText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
            } catch (Exception ex) {
                // Catches only exceptions thrown while building or queuing the call. The callbacks
                // run later and are outside this try.
                errorText.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

        }
    }
}
