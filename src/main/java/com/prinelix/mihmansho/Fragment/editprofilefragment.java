/*
 * Lets the signed-in user view and edit their profile. When the view is created, it injects
 * Retrofit, loads the profile and the list of states, and fills the form in bindProfile. Gender
 * and marital status can be set from spinners or bottom sheets, and a state then a city from list
 * dialogs. Saving is blocked until profileLoaded is set. It then sends the form fields, stateId,
 * cityId, isMarried and isMale as query parameters and closes the activity on success. The avatar
 * is replaced through a dialog that leads to an in-app crop picker, or through a crop-activity
 * result handled in onActivityResult. The image is then encoded and posted, while a progress
 * dialog held in nDialog stays open until the upload callback. All five request interfaces send
 * the same credential headers, read from prefManager.
 */
package com.prinelix.mihmansho.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinelix.mihmansho.Adapter.ListItem;
import com.prinelix.mihmansho.Adapter.MyAdapter;
import com.prinelix.mihmansho.Adapter.citieslist;
import com.prinelix.mihmansho.Adapter.stateslist;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.Model.Cities;
import com.prinelix.mihmansho.Model.Cityy;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Getprofile;
import com.prinelix.mihmansho.Model.State;
import com.prinelix.mihmansho.Model.States;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.ImagePicker;
import com.prinelix.mihmansho.Util.MyListener;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.SuperSwipeRefreshLayout;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.checkimge;
import com.prinelix.mihmansho.event.startmethode;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pizidea.imagepicker.AndroidImagePicker;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.yazeed44.imagepicker.model.ImageEntry;
import net.yazeed44.imagepicker.util.Picker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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

public class editprofilefragment extends Fragment implements MyListener , Picker.PickListener {
    RelativeLayout loadingLayout, backLayout;
    Bitmap bitmap;
    /**
     * Both ids start at 0 and are sent unchanged by editprofile. They are set by bindProfile, by a
     * tap in the state or city dialog, and by a successful requestcities.
     */
    Integer cityId = 0, stateId = 0;
    /**
     * Request code passed to requestPermissions in checkPermission. onRequestPermissionsResult
     * matches it before deciding whether to open the picker.
     */
    public static final int MY_PERMISSIONS_REQUEST = 1;

    TextView stateText, cityText;
    RelativeLayout stateLayout, cityLayout;
    private ProgressDialog nDialog;
    RelativeLayout taholLayout, genderLayout;
    TextView taholText, genderText;
    RelativeLayout saveLayout;
    SuperSwipeRefreshLayout swipeRefresh;
    View rootView;
    TextView changeText;
    BottomSheetDialog bottomSheet;
    MaterialEditText nameInput, familyInput, fatherNameInput, nationalIdInput, emailInput, addressInput, zipCodeInput,
            telegramInput, instagramInput, regNumberInput, phoneInput, aboutMeInput;
    ImageView closeImage, tickImage;
    /**
     * Defaults until the user or bindProfile changes them. The spinners, the bottom sheets and
     * bindProfile all write these two flags, so the last writer before editprofile decides what is
     * sent.
     */
    Boolean isMarried = false;
    Boolean isMale = true;
    CircleImageView profileImage;
    Spinner genderSpinner, statusSpinner;
    /**
     * Holds the dialog built in verificationmodule so its click handlers can dismiss it.
     */
    AlertDialog verifyDialog;
    ProgressBar progressBar;
    /**
     * White tint applied to the upload dialog's indeterminate progress bar.
     */
    int tintColor = Color.parseColor("#ffffff");
    /**
     * Stay null until requeststates and requestcities succeed. The city dialog checks for null
     * before attaching an adapter; the state dialog passes states straight to its adapter.
     */
    List<State> states;
    List<Cityy> cities;
    citieslist citiesAdapter;
    stateslist statesAdapter;
    /**
     * Request code for the camera intent in startCameraActivity. onActivityResult compares it to
     * pick out that result.
     */
    public static final int PICK_USER_PROFILE_IMAGE = 1000;
    /**
     * Filled by the component call in onCreateView. Every request method calls retrofit.create, so
     * none may run before that injection.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Request code that onActivityResult compares for the gallery branch, which reads file paths
     * from the returned URIs.
     */
    int pickRequest = 1;
    String selectedPath;
    List<String> selectedPaths;
    private ArrayList<String> path = new ArrayList<>();

    public static final int REQUEST_CODE = 123;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Looks up every input and layout once, so the listeners and bindProfile below can reach
        // them through fields.
        rootView = inflater.inflate(R.layout.editprofile3, container, false);
        genderSpinner = rootView.findViewById(R.id.spinner);
        statusSpinner = rootView.findViewById(R.id.spinner2);
        profileImage = rootView.findViewById(R.id.circle);
        nameInput = rootView.findViewById(R.id.name);
        familyInput = rootView.findViewById(R.id.family);
        fatherNameInput = rootView.findViewById(R.id.father);
        nationalIdInput = rootView.findViewById(R.id.melli);
        emailInput = rootView.findViewById(R.id.email);
        addressInput = rootView.findViewById(R.id.addres);
        zipCodeInput = rootView.findViewById(R.id.codeposti);
        telegramInput = rootView.findViewById(R.id.telegid);
        instagramInput = rootView.findViewById(R.id.instaid);
        regNumberInput = rootView.findViewById(R.id.shenasname);
        phoneInput = rootView.findViewById(R.id.phonenumber);
        aboutMeInput = rootView.findViewById(R.id.aboutme);
        tickImage = rootView.findViewById(R.id.tick);
        closeImage = rootView.findViewById(R.id.close);
        backLayout = rootView.findViewById(R.id.backArrow);
        loadingLayout = rootView.findViewById(R.id.rellstatus);
        taholLayout = rootView.findViewById(R.id.relltahol);
        genderLayout = rootView.findViewById(R.id.rellgensiat);
        saveLayout = rootView.findViewById(R.id.rellsave);
        taholText = rootView.findViewById(R.id.texttahol);
        genderText = rootView.findViewById(R.id.textgensiat);
        stateLayout = rootView.findViewById(R.id.se);
        cityLayout = rootView.findViewById(R.id.doo);
        stateText = rootView.findViewById(R.id.txtstate);
        cityText = rootView.findViewById(R.id.txtcity);
        // Created before getprofile and requeststates run further down, because every request
        // reads its headers from it.
        prefManager = new PrefManager(getActivity());
        new Utilty(this);


        swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
        // Pulling to refresh only stops the indicator at once; it does not reload the profile or
        // the lists.
        swipeRefresh.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }

            @Override
            public void onPullDistance(int distance) {
            }

            @Override
            public void onPullEnable(boolean enable) {
            }
        });
        changeText = rootView.findViewById(R.id.taghir);


        // The adapter list has three rows: a prompt at position 0 and the two choices at 1 and 2.
        // These positions match the checks in the listener below.
        genderSpinner.setAdapter(new MyAdapter(
                getActivity(),
                R.layout.spinner_item,
                getAllList()));
        // Injection must happen before getprofile and requeststates are called, since both use the
        // retrofit field.
        Application application = (Application) getActivity().getApplication();
        application.getNetComponentjadid("sample_user").inject(this);


        // Keeps the soft keyboard hidden when the form opens, even though its first views are text
        // inputs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Position 0 (the prompt) and position 1 both leave isMale true; only position 2 sets it
        // false. Example: choosing the third row sends gender=false on save.
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedItem = adapterView.getItemAtPosition(position).toString();
                if (position == 0) {
                    isMale = true;
                }
                if (position == 1) {
                    isMale = true;
                }
                if (position == 2) {
                    isMale = false;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        statusSpinner.setAdapter(new MyAdapter(
                getActivity(),
                R.layout.spinner_item,
                getAllListlead()));
        // Positions 0 and 1 leave isMarried false and position 2 sets it true, mirroring the
        // gender spinner's layout.
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String selectedItem = adapterView.getItemAtPosition(position).toString();
                if (position == 0) {
                    isMarried = false;
                }
                if (position == 1) {
                    isMarried = false;
                }
                if (position == 2) {
                    isMarried = true;
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both the text and the avatar open the same upload dialog.
        changeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verificationmodule();
            }
        });
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verificationmodule();
            }
        });


        tickImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Close and back both finish the host activity without saving, so any unsaved edits are
        // dropped.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();

            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getActivity().finish();

            }
        });
        // Both calls are asynchronous, so the profile and the states can arrive in either order.
        // bindProfile then starts a cities request of its own.
        getprofile();
        requeststates();


        // The city dialog is rebuilt on each tap. If no cities have arrived yet, the recycler gets
        // no adapter and the list shows empty.
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final View view = getLayoutInflater().inflate(R.layout.citydialog, null);
                builder.setView(view);

                RecyclerView recyclerView = view.findViewById(R.id.recycler_city);
                if (cities != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    citiesAdapter = new citieslist(cities, getActivity());
                    recyclerView.setAdapter(citiesAdapter);
                }
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();


                // A tap copies the tapped city's name and id into the form and closes the dialog.
                // Nothing is sent until the user saves.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        cityText.setText(cities.get(position).getName());
                        cityId = cities.get(position).getId();

                        dialog.dismiss();
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


            }
        });
        // The state dialog reuses the city dialog layout and its recycler id; only the adapter
        // differs.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final View view = getLayoutInflater().inflate(R.layout.citydialog, null);
                builder.setView(view);

                RecyclerView recyclerView = view.findViewById(R.id.recycler_city);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                statesAdapter = new stateslist(states, getActivity());
                recyclerView.setAdapter(statesAdapter);
                final AlertDialog dialog = builder.create();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();


                // stateId is set before requestcities is called because that method reads the
                // field to build its query. Its response then replaces the shown city with the
                // first city of the new state.
                recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new toursfragment.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {
                        stateText.setText(states.get(position).getName());
                        stateId = states.get(position).getId();

                        dialog.dismiss();
                        requestcities();

                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));


            }
        });


        // Saving goes through editprofile, which refuses to send until the profile has loaded.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editprofile();
            }
        });
        taholLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialogtahol();
            }
        });
        genderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialoggensiat();
            }
        });


        return rootView;
    }

    /**
     * The order here must match the positions checked in the gender spinner listener: prompt, then
     * the choice that keeps isMale true, then the one that sets it false.
     */
    public ArrayList<ListItem> getAllList() {
        ArrayList<ListItem> listItems = new ArrayList<>();
        ListItem listItem = new ListItem();
        listItem.setData("جنسیت", R.drawable.tick);
        listItems.add(listItem);

        ListItem listItem1 = new ListItem();
        listItem1.setData("مرد", R.drawable.tick);
        listItems.add(listItem1);
        ListItem listItem2 = new ListItem();
        listItem2.setData("زن", R.drawable.tick);
        listItems.add(listItem2);

        return listItems;
    }

    /**
     * The order here must match the positions in the marital spinner listener; only index 2 sets
     * isMarried true.
     */
    public ArrayList<ListItem> getAllListlead() {
        ArrayList<ListItem> listItems = new ArrayList<>();
        ListItem listItem = new ListItem();
        listItem.setData("وضعیت تاهل", R.drawable.tick);
        listItems.add(listItem);

        ListItem listItem1 = new ListItem();
        listItem1.setData("مجرد", R.drawable.tick);
        listItems.add(listItem1);
        ListItem listItem2 = new ListItem();
        listItem2.setData("متاهل", R.drawable.tick);
        listItems.add(listItem2);

        return listItems;
    }


    /**
     * Shows a two-row sheet for gender, built from the shared two-option layout. The sheet is
     * stored in the bottomSheet field, overwriting any earlier one, so the row handlers dismiss
     * the sheet they belong to.
     */
    public void showBottomSheetDialoggensiat() {


        View view = getLayoutInflater().inflate(R.layout.bottomsheettwo, null);
        // A new sheet is made on each call; the tahol sheet uses the same field, so only the most
        // recent sheet of either kind stays reachable.
        bottomSheet = new BottomSheetDialog(getActivity());
        bottomSheet.setContentView(view);

        RelativeLayout oneRell = bottomSheet.findViewById(R.id.one);
        RelativeLayout twoRell = bottomSheet.findViewById(R.id.two);

        TextView textOne = bottomSheet.findViewById(R.id.textone);
        TextView texttwo = bottomSheet.findViewById(R.id.texttwo);
        textOne.setText("مرد");
        texttwo.setText("زن");
        oneRell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheet.dismiss();
                genderText.setText("مرد");
                isMale = true;


            }
        });
        twoRell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                genderText.setText("زن");
                isMale = false;

            }
        });
        bottomSheet.show();
    }

    /**
     * Same two-row sheet as the gender picker, but it writes taholText and isMarried instead.
     */
    public void showBottomSheetDialogtahol() {


        View view = getLayoutInflater().inflate(R.layout.bottomsheettwo, null);
        bottomSheet = new BottomSheetDialog(getActivity());
        bottomSheet.setContentView(view);

        RelativeLayout oneRell = bottomSheet.findViewById(R.id.one);
        RelativeLayout twoRell = bottomSheet.findViewById(R.id.two);

        TextView textOne = bottomSheet.findViewById(R.id.textone);
        TextView texttwo = bottomSheet.findViewById(R.id.texttwo);
        textOne.setText("مجرد");
        texttwo.setText("متاهل");
        oneRell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomSheet.dismiss();
                taholText.setText("مجرد");
                isMarried = false;

            }
        });
        twoRell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheet.dismiss();
                taholText.setText("متاهل");
                isMarried = true;
            }
        });


        bottomSheet.show();

    }


    /**
     * Sends the whole form in one GET request. Each path, including error bodies, null bodies,
     * network failure and thrown exceptions, hides loadingLayout again. Only a zero error code
     * closes the activity.
     */
    public void editprofile() {
        // Without this check, a form never filled from the server, with stateId and cityId still
        // 0, could be submitted.
        if (!profileLoaded) {
            Toast.makeText(getActivity(), "خطا در دریافت اطلاعات پروفایل", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the connectivity check returns false, nothing happens and no loading view is shown.
        if (Utilty.showstatusnet(getActivity()))
            try {
                loadingLayout.setVisibility(View.VISIBLE);


                editprofilee postRequest = retrofit.create(editprofilee.class);

                // birthDate is passed as null, and Retrofit leaves null query parameters out of
                // the URL, so no birthdate is sent. verifyaddress is sent as true on every save.
                Call<General> call = postRequest.editprofile(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), nameInput.getText().toString(),
                        familyInput.getText().toString(), fatherNameInput.getText().toString(),
                        nationalIdInput.getText().toString(), regNumberInput.getText().toString(),
                        stateId, cityId, emailInput.getText().toString(), null,
                        addressInput.getText().toString(), aboutMeInput.getText().toString(), zipCodeInput.getText().toString(),
                        telegramInput.getText().toString(), instagramInput.getText().toString(), isMarried, isMale, true);

                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {

                        // Retrofit gives a null body for non-2xx responses, and this branch shows
                        // a prompt to fill in all fields for that case too.
                        if (!(response.body() == null)) {
                            if (response.body().getErrorCode() == 0) {
                                loadingLayout.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), "ویرایش پروفایل انجام شد", Toast.LENGTH_SHORT).show();
                                getActivity().finish();
                            } else {
                                loadingLayout.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.body().getErrorDescription(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "لطفا همه اطلاعات خود را وارد کنید .", Toast.LENGTH_SHORT).show();
                            loadingLayout.setVisibility(View.GONE);
                        }


                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        loadingLayout.setVisibility(View.GONE);

                    }
                });

            } catch (Exception e) {
                loadingLayout.setVisibility(View.GONE);
            }
    }

    /**
     * Created in onCreateView; each request method reads the stored credentials, city and version
     * from it.
     */
    PrefManager prefManager;
    /**
     * Set only at the end of bindProfile, after a profile response with error code "0";
     * editprofile checks it first.
     */
    boolean profileLoaded = false;


    /**
     * Every profile field travels as a URL query parameter on a GET. The credentials go in
     * headers, shared with the other request interfaces in this class.
     */
    private interface editprofilee {

        @GET("editprofile")
        Call<General> editprofile(@Header("ucode") String ucode, @Header("Token") String token,
                                @Header("IMEI") String imei, @Header("username") String username,
                                @Header("password") String password, @Header("city") int cityd, @Header("version") String version
                , @Query("name") String name, @Query("family") String family, @Query("fathername") String fatherName,
                                @Query("nationalid") String nationalId, @Query("regnumber") String regNumber,
                                @Query("stateid") int stateId, @Query("cityid") int cityId, @Query("email") String email,
                                @Query("birthdate") String birthDate, @Query("address") String address
                , @Query("aboutme") String aboutme, @Query("zipcode") String zipCode, @Query("telegramid") String telegramId,
                                @Query("instagramid") String instagramId, @Query("ismarried") Boolean isMarried,
                                @Query("gender") Boolean gender, @Query("verifyaddress") Boolean verifyAddress);
    }

    /**
     * POSTs with no body; the server answers with the full state list in a States wrapper.
     */
    private interface poststates {

        @POST("states")
        Call<States> states(@Header("ucode") String ucode, @Header("Token") String token,
                               @Header("IMEI") String imei, @Header("username") String username,
                               @Header("password") String password, @Header("city") int cityd, @Header("version") String version
        );


    }


    /**
     * Stores the state list for the state dialog. A non-zero error code shows the server's
     * description, while null bodies, network failures and exceptions are ignored, leaving states
     * as it was.
     */
    public void requeststates() {


        if (Utilty.showstatusnet(getActivity()))
            try {
                poststates postRequest = retrofit.create(poststates.class);

                Call<States> call = postRequest.states(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion()
                );

                call.enqueue(new Callback<States>() {
                    @Override
                    public void onResponse(Call<States> call, Response<States> response) {

                        if (!(response.body() == null)) {
                            if (response.body().getErrorCode() == 0) {


                                states = response.body().getStates();


                            } else
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());


                        }


                    }

                    @Override
                    public void onFailure(Call<States> call, Throwable t) {


                    }
                });

            } catch (Exception e) {

            }

    }

    /**
     * Same headers as the other calls, with the state id as a query parameter; the result fills
     * the city dialog.
     */
    private interface postcities {

        @POST("getcities")
        Call<Cities> getcities(@Header("ucode") String ucode, @Header("Token") String token,
                               @Header("IMEI") String imei, @Header("username") String username,
                               @Header("password") String password, @Header("city") int cityd, @Header("version") String version
        , @Query("stateid")int stateId);


    }

    /**
     * Sets the shared page flag to 1 before starting the crop activity. onActivityResult then
     * accepts the crop result only while that flag is 1. The result returns to this fragment
     * because the fragment is passed to start.
     */
    public void newpickimage()
    {
        editprofile2.page=1;
        CropImage.activity()
                .setCropShape(CropImageView.CropShape.RECTANGLE)
                .setFixAspectRatio(true).start(getContext(),this);


    }


    /**
     * Fetches the cities of the current stateId. On success it also makes the first returned city
     * the selected one. Example: with cities [A id 5, B id 7], cityText shows A and cityId becomes
     * 5 until the user picks another.
     */
    public void requestcities() {


        if (Utilty.showstatusnet(getActivity()))
            try {
                postcities postRequest = retrofit.create(postcities.class);

                Call<Cities> call = postRequest.getcities(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(),stateId
                );

                call.enqueue(new Callback<Cities>() {
                    @Override
                    public void onResponse(Call<Cities> call, Response<Cities> response) {

                        if (!(response.body() == null)) {
                            if (response.body().getErrorCode() == 0) {


                                cities = response.body().getCities();
                                cityText.setText(cities.get(0).getName());
                                cityId = cities.get(0).getId();


                            } else
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());


                        }


                    }

                    @Override
                    public void onFailure(Call<Cities> call, Throwable t) {


                    }
                });

            } catch (Exception e) {

            }

    }

    private interface postprofile {

        @GET("getprofile")
        Call<Getprofile> getprofile(@Header("ucode") String ucode, @Header("Token") String token,
                                   @Header("IMEI") String imei, @Header("username") String username,
                                   @Header("password") String password, @Header("city") int cityd, @Header("version") String version
        );


    }

    /**
     * Loads the profile. Error code "1001" with a stored username or password also triggers
     * Utilty.Login. Because "1001" is not "0", the error description is still shown in that case.
     */
    public void getprofile() {


        if (Utilty.showstatusnet(getActivity()))
            try {


                postprofile postRequest = retrofit.create(postprofile.class);

                Call<Getprofile> call = postRequest.getprofile(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion()
                );

                call.enqueue(new Callback<Getprofile>() {
                    @Override
                    public void onResponse(Call<Getprofile> call, Response<Getprofile> response) {

                        if (!(response.body() == null)) {
                            // Error codes are compared as strings after toString, so "1001" and
                            // "0" must match the text form of whatever type getErrorCode returns.
                            if (response.body().getErrorCode().toString().equals("1001") && (!prefManager.Username().equals("") || !prefManager.Password().equals(""))) {
                                Utilty.Login(getActivity(), retrofit, prefManager);
                            }
                            if (response.body().getErrorCode().toString().equals("0")) {
                                // Filling the form happens before the loading view is hidden, so
                                // the user never sees an empty form without the overlay.
                                bindProfile(response.body());
                                loadingLayout.setVisibility(View.GONE);
                            } else Utilty.showmessage(getActivity(), response.body().getErrorDescription());

                        }
                    }

                    @Override
                    public void onFailure(Call<Getprofile> call, Throwable t) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "خطا در دریافت اطلاعات پروفایل", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } catch (Exception e) {


            }


    }

    /**
     * Copies the server's user info into the form and state fields. It then sets profileLoaded and
     * starts requestcities for the loaded stateId. That request's success handler replaces
     * cityText and cityId with the first city of the state.
     */
    void bindProfile(Getprofile getprofile) {

        nameInput.setText(getprofile.getUserInfo().getName());
        if (!(getprofile.getUserInfo().getFamily() == null)) {
            familyInput.setText(getprofile.getUserInfo().getFamily());
        }
        fatherNameInput.setText(getprofile.getUserInfo().getFatherName());

        nationalIdInput.setText(getprofile.getUserInfo().getCodeMeli());
        zipCodeInput.setText(getprofile.getUserInfo().getZipCode());
        aboutMeInput.setText(getprofile.getUserInfo().getAboutMe());
        addressInput.setText(getprofile.getUserInfo().getAddress());
        regNumberInput.setText(getprofile.getUserInfo().getRegNumber());
        phoneInput.setText(getprofile.getUserInfo().getMobile());
        // The phone number is shown but locked, so it can't be edited here; editprofile does not
        // send it.
        phoneInput.setEnabled(false);
        telegramInput.setText(getprofile.getUserInfo().getTelegram());
        instagramInput.setText(getprofile.getUserInfo().getInstagram());
        emailInput.setText(getprofile.getUserInfo().getEmail());
        // Email stays editable only while the server reports it unverified.
        emailInput.setEnabled(!getprofile.getUserInfo().getVerifyEmail());
        if (!(getprofile.getUserInfo().getCityName() == null)) {
            cityText.setText(getprofile.getUserInfo().getCityName());
        }
        if (!(getprofile.getUserInfo().getStateName() == null)) {
            stateText.setText(getprofile.getUserInfo().getStateName());
        }
        // The ids are copied even when the names were null and the labels kept their old text.
        cityId = getprofile.getUserInfo().getCityId();
        stateId = getprofile.getUserInfo().getStateId();


        if (getActivity() != null) {
            Glide.with(getActivity()).load(Utilty.sizepic(getprofile.getUserInfo().getImageProfile(), "310")).into(profileImage);
        }
        getprofile.getUserInfo().getVerifyAddress();
        // isMarried first takes the raw Boolean, which may be null. The block below overwrites it
        // with a plain true or false whenever the server value is non-null.
        isMarried = getprofile.getUserInfo().getIsMarried();
        // The server's gender flag is unboxed: true shows the first gender label and keeps isMale
        // true.
        if (getprofile.getUserInfo().getGender()) {
            genderText.setText("مرد");
            isMale = true;
        } else {
            genderText.setText("زن");
            isMale = false;
        }
        if (!(getprofile.getUserInfo().getIsMarried() == null))
            if (((getprofile.getUserInfo().getIsMarried()))) {
                taholText.setText("متاهل");
                isMarried = true;
            } else {
                taholText.setText("مجرد");
                isMarried = false;
            }
        profileLoaded = true;
        requestcities();
    }


    /**
     * Opens the in-app picker with cropping. In the callback it shows the cropped bitmap, writes
     * it to a file, opens a progress dialog and posts a checkimge event. It then uploads the
     * full-size bitmap with no resizing. The page flag is set to 1 here and checked again in the
     * callback.
     */
    public void pickimage(final Activity activity, final CircleImageView imageView, final String TAG) {
        editprofile2.page=1;
        AndroidImagePicker.getInstance().pickAndCrop(activity, true, 2000, new AndroidImagePicker.OnImageCropCompleteListener() {
            @Override
            public void onImageCropComplete(Bitmap bmp, float ratio) {
                Log.i(TAG, "=====onImageCropComplete (get bitmap=" + bmp.toString());
                if(editprofile2.page==1) {

                    bitmap = bmp;

                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);

                    // A null file means the pictures folder could not be created. The method then
                    // returns before any upload, so the new image is only shown locally.
                    File pictureFile = getOutputMediaFile();
                    if (pictureFile == null) {
                        Log.d(TAG,
                                "Error creating media file, check storage permissions: ");
                        return;
                    }
                    try {
                        FileOutputStream fos = new FileOutputStream(pictureFile);

                        // PNG is lossless, so Android ignores the quality argument of 90 here.
                        bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.close();
                        if (getActivity() != null) {
                            nDialog = new ProgressDialog(activity);
                            nDialog.setMessage("در حال آپلود...");
                            nDialog.setIndeterminate(false);
                            nDialog.setCancelable(true);
                            nDialog.show();
                        }
                        EventBus.getDefault().post(new checkimge(true));
                    } catch (FileNotFoundException e) {
                        Log.d(TAG, "File not found: " + e.getMessage());
                    } catch (IOException e) {
                        Log.d(TAG, "Error accessing file: " + e.getMessage());
                    }
                    // Runs after the try block, so the upload still happens if writing the local
                    // copy threw an IOException.
                    requestcodeupload(Utilty.convertImageToStringForServer(bmp));
                }
            }
        });
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio. Example with maxSize
     * 500: 1000x500 gives 500x250, 400x800 gives 250x500, and a square goes to the else branch and
     * becomes 500x500. Images smaller than maxSize are scaled up too.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float bitmapRatio = (float) width / (float) height;

        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    private static final int CAMERA_REQUEST = 1888;
    private static final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Log tag passed to pickimage.
     */
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * When Helper.checkPermissionForExternalStorage returns true, the storage and camera
     * permissions are requested and the picker waits for onRequestPermissionsResult. When it
     * returns false, the picker opens at once.
     */
    private void checkPermission() {


        if (Helper.checkPermissionForExternalStorage(getActivity())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // From API 33 (TIRAMISU), READ_MEDIA_IMAGES is requested in place of
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST);
                } else {
                    this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST);
                }
            }
        } else {
            pickimage(getActivity(), profileImage, TAG);
        }
    }


    /**
     * Shows the upload dialog with a transparent window background. Tapping the pick area goes
     * through checkPermission on API 23 and later, or straight to the picker on older releases.
     * The dialog is dismissed after either path starts.
     */
    public void verificationmodule() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = getActivity().getLayoutInflater().inflate(R.layout.verificationupload, null);
        builder.setView(view);
        AppCompatButton yesButton = view.findViewById(R.id.yes);
        AppCompatButton noButton = view.findViewById(R.id.no);
        RelativeLayout pickImageLayout = view.findViewById(R.id.pnj);
        TextView fasltext = view.findViewById(R.id.txyek);
        progressBar = view.findViewById(R.id.progress);


        RelativeLayout cancelLayout = view.findViewById(R.id.pnjcancel);
        TextView confirmText = view.findViewById(R.id.filterdone);

        // The tint replaces the indeterminate drawable's colour with tintColor using SRC_IN.
        progressBar.getIndeterminateDrawable().setColorFilter(tintColor, android.graphics.PorterDuff.Mode.SRC_IN);

        verifyDialog = builder.create();

        verifyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        verifyDialog.show();
        pickImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkPermission();
                } else {
                    pickimage(getActivity(), profileImage, TAG);
                }
                verifyDialog.dismiss();
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verifyDialog.dismiss();
            }
        });
    }

    /**
     * resolveActivity guards against an ActivityNotFoundException when no camera app is installed.
     * The result comes back to onActivityResult under PICK_USER_PROFILE_IMAGE.
     */
    public void startCameraActivity() {


        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(cameraIntent, PICK_USER_PROFILE_IMAGE);
        }
    }

    /**
     * Posts the encoded image as a form field. A non-null response dismisses the progress dialog
     * and posts a second checkimge(true) event. A failure dismisses the dialog if it exists and
     * shows a toast; a null body leaves the dialog open.
     */
    public void requestcodeupload(final String encoded) {
        if (Utilty.showstatusnet(getActivity()))
            try {

                postcategory postRequest = retrofit.create(postcategory.class);

                Call<Object> call = postRequest.changeimageprofile(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username(), prefManager.Password(),
                        prefManager.getcity(), prefManager.getVersion(), encoded
                );

                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (!(response.body() == null)) {
                            String s = response.body().toString();
                            nDialog.dismiss();

                            EventBus.getDefault().post(new checkimge(true));
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        if (nDialog != null) {
                            nDialog.dismiss();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "آپلود تصویر انجام نشد", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            } catch (Exception e) {

            }


    }

    /**
     * Form-urlencoded, so the encoded image goes in the request body rather than the URL, unlike
     * the profile edit.
     */
    private interface postcategory {

        @FormUrlEncoded
        @POST("changeimageprofile")
        Call<Object> changeimageprofile(@Header("ucode") String ucode, @Header("Token") String token,
                               @Header("IMEI") String imei, @Header("username") String username,
                               @Header("password") String password, @Header("city") int cityd, @Header("version") String version
                , @Field("image") String image);
    }

    /**
     * Builds a file under the app-specific pictures directory in a MyImages subfolder, creating
     * the folder first. Returns null if the folder can't be created.
     */
    private File getOutputMediaFile() {

        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyImages");
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {


                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        String image = "MI_" + timeStamp + ".jpg";

        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + image);


        return mediaFile;
    }

    /**
     * MyListener callback: shows the message and opens the login screen.
     */
    @Override
    public void callbackinvalid(String message) {
        Utilty.showmessage(getActivity(), message);
        startActivity(new Intent(getActivity(), loginactivity.class));

    }

    @Override
    public void version() {

    }

    /**
     * MyListener success callback: reloads the profile, so the form is filled again from the
     * server.
     */
    @Override
    public void callbacksuccses() {
        getprofile();
    }

    /**
     * Registering in onStart and unregistering in onStop limits startmethode events to the time
     * the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Lets another component trigger a save by posting a startmethode whose check is true. The
     * profileLoaded guard in editprofile still applies.
     */
    @Subscribe
    public void checkstart(startmethode startmethode) {
        if (startmethode.getcheck()) {
            editprofile();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPickedSuccessfully(ArrayList<ImageEntry> images) {

    }

    /**
     * Handles crop results (only while the shared page flag is 1), camera results and gallery
     * results. Each branch is tested on its own, so the order of the ifs does not change which one
     * runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (editprofile2.page==1 && requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A successful crop is decoded from the file path, scaled so its longer side is 500
            // pixels, encoded and uploaded. The avatar is updated while the upload is still
            // running.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                bitmap = BitmapFactory.decodeFile(new File(resultUri.getPath()).getAbsolutePath());
                bitmap=getResizedBitmap(bitmap,500);
                String encoded = Utilty.convertImageToStringForServer(bitmap);
                if (getActivity() != null) {
                    nDialog = new ProgressDialog(getActivity());
                    nDialog.setMessage("در حال آپلود...");
                    nDialog.setIndeterminate(false);
                    nDialog.setCancelable(true);
                    nDialog.show();
                }
                requestcodeupload(encoded);
                profileImage.setVisibility(View.VISIBLE);
                profileImage.setImageBitmap(bitmap);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_USER_PROFILE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap bitmap = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
                String encoded = Utilty.convertImageToStringForServer(bitmap);
            }
        }
        // A single chosen image arrives in getData, several in getClipData. Each URI is looked up
        // through the media store DATA column to get a file path.
        if (requestCode == pickRequest && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                String[] filePathColumn = {MediaStore.Images.Media.DATA};


                selectedPaths = new ArrayList<>();


                // a single image, otherwise several in the clip data
                if (data.getData() != null) {

                    Uri mImageUri = data.getData();


                    // Get the cursor
                    Cursor cursor = getActivity()
                            .getContentResolver()
                            .query(
                                    mImageUri,
                                    filePathColumn,
                                    null,
                                    null,
                                    null
                            );
                    // Move to first row
                    cursor.moveToFirst();
                    // Only the first cursor row is read, so one path is taken per URI.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    selectedPath = cursor.getString(columnIndex);


                    bitmap = BitmapFactory.decodeFile(new File(mImageUri.getPath()).getAbsolutePath());
                    String encoded = Utilty.convertImageToStringForServer(bitmap);
                    cursor.close();
                } else {

                    if (data.getClipData() != null) {
                        ClipData mClipData = data.getClipData();
                        ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                        // Paths are collected into selectedPaths, which is recreated above each
                        // time a result arrives. Earlier selections are therefore dropped, while
                        // the log reports how many URIs came back.
                        for (int i = 0; i < mClipData.getItemCount(); i++) {

                            ClipData.Item item = mClipData.getItemAt(i);
                            Uri uri = item.getUri();
                            mArrayUri.add(uri);
                            // Get the cursor
                            Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                            // Move to first row
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            selectedPath = cursor.getString(columnIndex);

                            selectedPaths.add(selectedPath);
                            cursor.close();

                        }
                        Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
                    }
                }


            }

        }
    }

    /**
     * Opens the picker only for this request code and only when the Helper check now returns
     * false, the same condition under which checkPermission opens it directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST && !Helper.checkPermissionForExternalStorage(getActivity())) {
            pickimage(getActivity(), profileImage, TAG);
        }
    }

    @Override
    public void onCancel() {

    }
}
