/*
 * A fragment that shows, edits and saves the user's bank accounts through a RecyclerView backed by
 * the shared bankAccounts list. onCreateView injects Retrofit, loads the accounts with
 * getbankaccount and wires an add button that appends blank rows and a save button that validates
 * rows before posting the whole list. A deletebank event from the EventBus removes a row and
 * immediately re-saves the remaining list. Every network call shows statusLayout as a busy
 * indicator, and each callback path hides it again.
 */
package com.prinelix.mihmansho.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.mihmansho.Adapter.listbank;
import com.prinelix.mihmansho.Application;
import com.prinelix.mihmansho.FormatHelper;
import com.prinelix.mihmansho.Model.BankAccountList;
import com.prinelix.mihmansho.Model.Bankaccountmodel;
import com.prinelix.mihmansho.Model.Banksendmodel;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Savebankmodel;
import com.prinelix.mihmansho.R;
import com.prinelix.mihmansho.Util.PrefManager;
import com.prinelix.mihmansho.Util.Utilty;
import com.prinelix.mihmansho.event.deletebank;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class bankfragment extends Fragment {

    LinearLayout addLayout;
    RelativeLayout saveLayout;
    /**
     * The single list that the adapter is built on, that the add button and delete events change,
     * and that save serialises. SaveBankAccount writes the server ids back into it by position.
     */
    List<BankAccountList> bankAccounts=new ArrayList<>();
    View rootView;
    RecyclerView recyclerView;
    PrefManager prefManager;
    RelativeLayout statusLayout;
    /**
     * Payload rebuilt on each delete event. It is a reduced copy of bankAccounts with account
     * numbers converted by FormatHelper.ToEnglishNumber.
     */
    List<Banksendmodel> arrayBanks=new ArrayList<>();
    @Inject
    Retrofit retrofit;
    listbank adapter;

    /**
     * Runs only while the fragment is started, because registration happens in onStart and onStop
     * undoes it.
     */
    @Subscribe
    public void OnCustomEvent(deletebank event)
    {
        statusLayout.setVisibility(View.VISIBLE);
        // The bounds check keeps an out-of-range position from throwing. The remaining list is
        // still re-saved in that case.
        if(event.getposition()<bankAccounts.size())
        {
            bankAccounts.remove(event.getposition());
            adapter.addItem();
        }

        // This default is what gets sent when no accounts remain. Otherwise it is replaced by the
        // serialised arrayBanks.
        String json="[{}]";
        arrayBanks.clear();
        if(bankAccounts.size()>0)
        {
            for (int i=0;i<bankAccounts.size();i++)
            {
                arrayBanks.add(new Banksendmodel());
                arrayBanks.get(arrayBanks.size()-1).setId(bankAccounts.get(i).getId());
                arrayBanks.get(arrayBanks.size()-1).setType(bankAccounts.get(i).getType());
                arrayBanks.get(arrayBanks.size()-1).setBankName(bankAccounts.get(i).getBankName());
                arrayBanks.get(arrayBanks.size()-1).setAccountName(bankAccounts.get(i).getAccountName());
                arrayBanks.get(arrayBanks.size()-1).setAccountNumber(FormatHelper.ToEnglishNumber(bankAccounts.get(i).getAccountNumber()));

            }
            Banksendmodel newa=arrayBanks.get(0);
            Gson gson = new GsonBuilder().create();
            json = gson.toJson(arrayBanks);
        }

        SaveBankAccount(json);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up here, before onStart registers for events, so the event handler and
        // callbacks can rely on statusLayout being set.
        rootView=inflater.inflate(R.layout.bankfragment,container,false);

        addLayout=rootView.findViewById(R.id.linadd);
        saveLayout=rootView.findViewById(R.id.rellsave);
        recyclerView=rootView.findViewById(R.id.recyclerguest);
        statusLayout=rootView.findViewById(R.id.rellstatus);
        prefManager=new PrefManager(getActivity());
        ((Application) getActivity().getApplication()).getNetComponentjadid("sample_user").inject(this);
        getbankaccount();

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new row starts with id 0 and empty name and number. The save check treats that
                // as an untouched row rather than a half-filled one.
                bankAccounts.add(new BankAccountList());
                bankAccounts.get(bankAccounts.size()-1).setId(0);
                bankAccounts.get(bankAccounts.size()-1).setType(1);
                bankAccounts.get(bankAccounts.size()-1).setBankName("...");
                bankAccounts.get(bankAccounts.size()-1).setAccountName("");
                bankAccounts.get(bankAccounts.size()-1).setAccountNumber("");
                // Before the first successful load, no adapter exists yet, so the row is only
                // added to the list.
                if(adapter!=null)
                    adapter.addItem();
            }
        });
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusLayout.setVisibility(View.VISIBLE);
                // The flag ends false only for a row with exactly one of name or number filled.
                // For example, name "A" with an empty number clears it on the name check, neither
                // reset applies, and the loop breaks, so nothing is sent. A row with both fields
                // filled or both empty sets it back to true. An empty list leaves it true.
                boolean flagnotsaveistry=true;
                for(int i=0;i<bankAccounts.size();i++)
                {
                    if(!bankAccounts.get(i).getAccountName().equals(""))
                    {
                        flagnotsaveistry=false;
                    }
                    if(!bankAccounts.get(i).getAccountNumber().equals(""))
                    {
                        flagnotsaveistry=false;
                    }
                    if(!bankAccounts.get(i).getAccountName().equals("") &&
                            !bankAccounts.get(i).getAccountNumber().equals(""))
                    {
                        // Every complete row has its bank name overwritten with this literal
                        // before the list is serialised.
                        bankAccounts.get(i).setBankName("tejarat");
                        flagnotsaveistry=true;
                    }
                    if(bankAccounts.get(i).getAccountName().equals("") &&
                            bankAccounts.get(i).getAccountNumber().equals(""))
                    {
                        flagnotsaveistry=true;
                    }
                    if(!flagnotsaveistry)
                    {
                        break;
                    }
                }
                if(flagnotsaveistry)
                {
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(bankAccounts);
                    SaveBankAccount(json);
                }
                else
                {
                    // Validation failed, so no request is made and the busy indicator is hidden
                    // here.
                    statusLayout.setVisibility(View.GONE);
                }
            }
        });

        return rootView;
    }

    public void getbankaccount()
    {
        // With no network this method returns without touching the list or the adapter.
        if(Utilty.showstatusnet(getActivity())) {
            try {

                getbankaccountservice service =
                        retrofit.create(getbankaccountservice.class);
                Call<Bankaccountmodel> call = service.getBankAccount(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username()
                        , prefManager.Password(), prefManager.getcity(), prefManager.getVersion());
                call.enqueue(new Callback<Bankaccountmodel>() {
                    @Override
                    public void onResponse(Call<Bankaccountmodel> call, Response<Bankaccountmodel> response) {
                        if (response.body() == null) {
                            statusLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The error code is compared as text, so any code other than "0" shows the
                        // server's description instead.
                        if (response.body().getErrorCode().toString().equals("0")) {
                            // An empty server list keeps the local list, including rows added
                            // before the response arrived. A non-empty one replaces it. In both
                            // cases the adapter is built on whatever bankAccounts now refers to.
                            if (response.body().getBankAccountList().size() == 0) {
                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(linearLayoutManager);
                                adapter = new listbank(getActivity(), bankAccounts);
                            } else {
                                bankAccounts = response.body().getBankAccountList();
                                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(linearLayoutManager);
                                adapter = new listbank(getActivity(), bankAccounts);

                            }
                            recyclerView.setAdapter(adapter);
                        } else {
                           Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                        }
                        statusLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Bankaccountmodel> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the given JSON array as the multipart part "data" with a text/plain media type, along
     * with the same credential headers as the other calls.
     */
    public void SaveBankAccount(String jsonlist)
    {
        if(Utilty.showstatusnet(getActivity())) {
            try {

                SaveBankAccountservice service =
                        retrofit.create(SaveBankAccountservice.class);

                RequestBody data = RequestBody.create(okhttp3.MediaType.parse("text/plain"), jsonlist);

                Call<Savebankmodel> call = service.saveBankAccount(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username()
                        , prefManager.Password(), prefManager.getcity(), prefManager.getVersion()
                , data);
                call.enqueue(new Callback<Savebankmodel>() {
                    @Override
                    public void onResponse(Call<Savebankmodel> call, Response<Savebankmodel> response) {
                        if(response.body()!=null){
                            if(response.body().getErrorCode().toString().equals("0"))
                            {
                                // Returned ids are matched to accounts purely by index, so the
                                // i-th id lands on the i-th row of bankAccounts. This relies on
                                // the list being unchanged since the JSON was built.
                                for(int i=0;i<response.body().getIds().size();i++)
                                {
                                    bankAccounts.get(i).setId(response.body().getIds().get(i));
                                }
                            }
                            // The server's description is shown whether the save succeeded or not.
                            Utilty.showmessage(getActivity(),response.body().getErrorDescription());
                        }
                        statusLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Savebankmodel> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
            }
        } else {
            // Unlike getbankaccount, this method hides the indicator when offline, because both
            // callers have already made it visible.
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Deletes one account on the server by id, passed as a query parameter. Only an error
     * description is shown; the local list is not changed here.
     */
    public void RemoveBankAccount(int id,final int position)
    {
        if (Utilty.showstatusnet(getActivity())) {
            try {

                RemoveBankAccountservice service =
                        retrofit.create(RemoveBankAccountservice.class);

                Call<General> call = service.removeBankAccount(prefManager.Ucode(),
                        prefManager.Token(), prefManager.getIMEI(), prefManager.Username()
                        , prefManager.Password(), prefManager.getcity(), prefManager.getVersion(), id);
                call.enqueue(new Callback<General>() {
                    @Override
                    public void onResponse(Call<General> call, Response<General> response) {
                        if (response.body() != null) {
                            if (!response.body().getErrorCode().toString().equals("0")) {
                                Utilty.showmessage(getActivity(), response.body().getErrorDescription());
                            }
                            statusLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<General> call, Throwable t) {
                        statusLayout.setVisibility(View.GONE);
                    }
                });
            } catch (Exception e) {
                statusLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration and unregistration are paired with onStart and onStop, so events sent while
        // the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each service sends the same seven header values read from PrefManager; only the endpoint and
     * the extra argument differ.
     */
    private interface getbankaccountservice {
        @GET("GetBankAccount")
        Call<Bankaccountmodel> getBankAccount(@Header("ucode") String ucode,
                                         @Header("Token") String Token,
                                         @Header("IMEI") String IMEI,
                                         @Header("username") String Username,
                                         @Header("password") String password,
                                         @Header("city") int city,
                                         @Header("version") String version
                                         );
    }

    private interface SaveBankAccountservice {
        @Multipart
        @POST("SaveBankAccount")
        Call<Savebankmodel> saveBankAccount(@Header("ucode") String ucode,
                                      @Header("Token") String Token,
                                      @Header("IMEI") String IMEI,
                                      @Header("username") String Username,
                                      @Header("password") String password,
                                      @Header("city") int city,
                                      @Header("version") String version,
                                      @Part("data") RequestBody data
        );
    }

    private interface RemoveBankAccountservice {
        @POST("RemoveBankAccount")
        Call<General> removeBankAccount(@Header("ucode") String ucode,
                                      @Header("Token") String Token,
                                      @Header("IMEI") String IMEI,
                                      @Header("username") String Username,
                                      @Header("password") String password,
                                      @Header("city") int city,
                                      @Header("version") String version,
                                      @Query("id") int id
        );
    }
}
