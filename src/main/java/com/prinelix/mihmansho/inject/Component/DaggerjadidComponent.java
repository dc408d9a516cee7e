/*
 * Wires one object graph in which a Gson and a Retrofit, both obtained from a caller-supplied
 * NetModule, are each created at most once and handed to the app's screens and services through
 * one members injector per type. A caller gets a Builder from builder(), must supply a NetModule,
 * and calls build(). build() runs initialize once to create the two cached providers and then
 * every members injector over the same Retrofit provider. After that, each inject overload
 * forwards its argument to the injector for that exact type. So all objects injected through one
 * component share its Retrofit instance and, through Retrofit's factory, its Gson provider.
 */
package com.prinelix.mihmansho.inject.Component;

import com.prinelix.mihmansho.Fragment.Mini_login_new;
import com.prinelix.mihmansho.Fragment.Mini_login_new_MembersInjector;
import com.prinelix.mihmansho.Fragment.ReserveOnlineFragment;
import com.prinelix.mihmansho.Fragment.ReserveOnlineFragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.WebViewChat;
import com.prinelix.mihmansho.Fragment.WebViewChat_MembersInjector;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.activitydialog_MembersInjector;
import com.prinelix.mihmansho.Fragment.bankfragment;
import com.prinelix.mihmansho.Fragment.bankfragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.changeprice3;
import com.prinelix.mihmansho.Fragment.changeprice3_MembersInjector;
import com.prinelix.mihmansho.Fragment.changeprice4;
import com.prinelix.mihmansho.Fragment.changeprice4_MembersInjector;
import com.prinelix.mihmansho.Fragment.custom_calender2;
import com.prinelix.mihmansho.Fragment.custom_calender2_MembersInjector;
import com.prinelix.mihmansho.Fragment.custom_calender3;
import com.prinelix.mihmansho.Fragment.custom_calender3_MembersInjector;
import com.prinelix.mihmansho.Fragment.documents;
import com.prinelix.mihmansho.Fragment.documents_MembersInjector;
import com.prinelix.mihmansho.Fragment.documentsfragment;
import com.prinelix.mihmansho.Fragment.documentsfragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.editprofilefragment;
import com.prinelix.mihmansho.Fragment.editprofilefragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.experiactivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.exprifragment3;
import com.prinelix.mihmansho.Fragment.exprifragment3_MembersInjector;
import com.prinelix.mihmansho.Fragment.exprifragment3web;
import com.prinelix.mihmansho.Fragment.exprifragment3web_MembersInjector;
import com.prinelix.mihmansho.Fragment.exprifragment3zapas;
import com.prinelix.mihmansho.Fragment.exprifragment3zapas_MembersInjector;
import com.prinelix.mihmansho.Fragment.favorite_list;
import com.prinelix.mihmansho.Fragment.favorite_list_MembersInjector;
import com.prinelix.mihmansho.Fragment.fragmain3;
import com.prinelix.mihmansho.Fragment.fragmain3_MembersInjector;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homeactivityy_MembersInjector;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.homefragment3_ExampleDialog_MembersInjector;
import com.prinelix.mihmansho.Fragment.homefragment3_MembersInjector;
import com.prinelix.mihmansho.Fragment.kharidactivity;
import com.prinelix.mihmansho.Fragment.kharidactivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.kharidexperience;
import com.prinelix.mihmansho.Fragment.kharidexperience_MembersInjector;
import com.prinelix.mihmansho.Fragment.kharidhome2;
import com.prinelix.mihmansho.Fragment.kharidhome2_MembersInjector;
import com.prinelix.mihmansho.Fragment.kharidhome2_re;
import com.prinelix.mihmansho.Fragment.kharidhome2_re_MembersInjector;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.listrequestactivity2_MembersInjector;
import com.prinelix.mihmansho.Fragment.listrequestfragment;
import com.prinelix.mihmansho.Fragment.listrequestfragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.listrequestfragmenthost;
import com.prinelix.mihmansho.Fragment.listrequestfragmenthost_MembersInjector;
import com.prinelix.mihmansho.Fragment.login_new;
import com.prinelix.mihmansho.Fragment.login_new_MembersInjector;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.manageactivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.managementfragment;
import com.prinelix.mihmansho.Fragment.managementfragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.managementtour;
import com.prinelix.mihmansho.Fragment.managementtour_MembersInjector;
import com.prinelix.mihmansho.Fragment.mizbanactivity;
import com.prinelix.mihmansho.Fragment.mizbanactivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.paymentcredit_MembersInjector;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2_MembersInjector;
import com.prinelix.mihmansho.Fragment.registerfrag;
import com.prinelix.mihmansho.Fragment.registerfrag_MembersInjector;
import com.prinelix.mihmansho.Fragment.registerfragse;
import com.prinelix.mihmansho.Fragment.registerfragse_MembersInjector;
import com.prinelix.mihmansho.Fragment.registerfragtwo;
import com.prinelix.mihmansho.Fragment.registerfragtwo_MembersInjector;
import com.prinelix.mihmansho.Fragment.registerfragtwo_mini;
import com.prinelix.mihmansho.Fragment.registerfragtwo_mini_MembersInjector;
import com.prinelix.mihmansho.Fragment.requestviewactivity;
import com.prinelix.mihmansho.Fragment.requestviewactivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.requestviewactivityhome;
import com.prinelix.mihmansho.Fragment.requestviewactivityhome_MembersInjector;
import com.prinelix.mihmansho.Fragment.tasviefragment;
import com.prinelix.mihmansho.Fragment.tasviefragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.touractivity_MembersInjector;
import com.prinelix.mihmansho.Fragment.tourfragment2;
import com.prinelix.mihmansho.Fragment.tourfragment2_MembersInjector;
import com.prinelix.mihmansho.Fragment.toursfragment;
import com.prinelix.mihmansho.Fragment.toursfragment_MembersInjector;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.tourfragment3_ExampleDialog_MembersInjector;
import com.prinelix.mihmansho.Fragment.tourfragment3_MembersInjector;
import com.prinelix.mihmansho.Fragment.travelinfo;
import com.prinelix.mihmansho.Fragment.travelinfo_MembersInjector;
import com.prinelix.mihmansho.Fragment.uploadimage;
import com.prinelix.mihmansho.Fragment.uploadimage_MembersInjector;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
import com.prinelix.mihmansho.Fragment.uploadimagerequest_MembersInjector;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Fragment.wall_MembersInjector;
import com.prinelix.mihmansho.Fragment.webfragment;
import com.prinelix.mihmansho.Fragment.webfragment2;
import com.prinelix.mihmansho.Fragment.webfragment2_MembersInjector;
import com.prinelix.mihmansho.Fragment.webfragment_MembersInjector;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.MainActivity_MembersInjector;
import com.prinelix.mihmansho.MyFirebaseMessagingService;
import com.prinelix.mihmansho.MyFirebaseMessagingService_MembersInjector;
import com.prinelix.mihmansho.Util.NotificationIntentService;
import com.prinelix.mihmansho.Util.NotificationIntentService_MembersInjector;
import com.prinelix.mihmansho.inject.module.AppModule;
import com.prinelix.mihmansho.inject.module.NetModule;
import com.prinelix.mihmansho.inject.module.NetModule_ProvideGsonFactory;
import com.prinelix.mihmansho.inject.module.NetModule_ProvideRetrofitFactory;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds no state beyond the providers and injectors assigned in initialize; the fields are not
 * final but are written only there, during construction, and only read by the inject methods
 * afterwards, so an instance is fully wired before build() hands it out.
 */
public final class DaggerjadidComponent implements jadidComponent {
  /**
   * Cached Gson source: DoubleCheck wraps the NetModule factory so its provision runs at most once
   * per component, on the first get(), and later calls return that same object. Within this class
   * it is read only when the Retrofit factory is created.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached Retrofit source and the only dependency every members injector below is created with;
   * because DoubleCheck caches it, all targets injected by one component see the same Retrofit
   * object, while a second component built from a builder creates its own.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * One injector field per injectable type, each bound in initialize to provideRetrofitProvider; a
   * type becomes injectable here only when it has a field, an assignment in initialize and a
   * matching inject overload, and dropping any of the three breaks that type.
   */
  private MembersInjector<registerfrag> registerfragMembersInjector;

  private MembersInjector<registerfragtwo> registerfragtwoMembersInjector;

  private MembersInjector<registerfragtwo_mini> registerfragtwo_miniMembersInjector;

  private MembersInjector<registerfragse> registerfragseMembersInjector;

  private MembersInjector<WebViewChat> webViewChatMembersInjector;

  private MembersInjector<login_new> login_newMembersInjector;

  private MembersInjector<touractivity> touractivityMembersInjector;

  private MembersInjector<experiactivity> experiactivityMembersInjector;

  private MembersInjector<homeactivityy> homeactivityyMembersInjector;

  private MembersInjector<editprofilefragment> editprofilefragmentMembersInjector;

  private MembersInjector<documentsfragment> documentsfragmentMembersInjector;

  private MembersInjector<bankfragment> bankfragmentMembersInjector;

  private MembersInjector<NotificationIntentService> notificationIntentServiceMembersInjector;

  private MembersInjector<MyFirebaseMessagingService> myFirebaseMessagingServiceMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<tourfragment2> tourfragment2MembersInjector;

  private MembersInjector<toursfragment> toursfragmentMembersInjector;

  private MembersInjector<tourfragment3> tourfragment3MembersInjector;

  private MembersInjector<uploadimage> uploadimageMembersInjector;

  private MembersInjector<custom_calender3> custom_calender3MembersInjector;

  private MembersInjector<uploadimagerequest> uploadimagerequestMembersInjector;

  private MembersInjector<fragmain3> fragmain3MembersInjector;

  private MembersInjector<kharidactivity> kharidactivityMembersInjector;

  private MembersInjector<kharidhome2> kharidhome2MembersInjector;

  private MembersInjector<kharidhome2_re> kharidhome2_reMembersInjector;

  private MembersInjector<kharidexperience> kharidexperienceMembersInjector;

  private MembersInjector<exprifragment3> exprifragment3MembersInjector;

  private MembersInjector<exprifragment3web> exprifragment3webMembersInjector;

  private MembersInjector<exprifragment3zapas> exprifragment3zapasMembersInjector;

  private MembersInjector<homefragment3> homefragment3MembersInjector;

  private MembersInjector<ReserveOnlineFragment> reserveOnlineFragmentMembersInjector;

  private MembersInjector<requestviewactivity> requestviewactivityMembersInjector;

  private MembersInjector<webfragment> webfragmentMembersInjector;

  private MembersInjector<webfragment2> webfragment2MembersInjector;

  private MembersInjector<wall> wallMembersInjector;

  private MembersInjector<paymentcredit> paymentcreditMembersInjector;

  private MembersInjector<activitydialog> activitydialogMembersInjector;

  private MembersInjector<listrequestactivity2> listrequestactivity2MembersInjector;

  private MembersInjector<listrequestfragment> listrequestfragmentMembersInjector;

  private MembersInjector<listrequestfragmenthost> listrequestfragmenthostMembersInjector;

  private MembersInjector<paymentuseractivity2> paymentuseractivity2MembersInjector;

  private MembersInjector<tasviefragment> tasviefragmentMembersInjector;

  /**
   * Injector for the nested ExampleDialog of homefragment3; the similarly named field below serves
   * the different nested ExampleDialog of tourfragment3, so the two are easy to confuse when
   * editing.
   */
  private MembersInjector<homefragment3.ExampleDialog> exampleDialogMembersInjector;

  /**
   * Injector for tourfragment3.ExampleDialog; the numeric suffix only keeps its name distinct from
   * the homefragment3 dialog field above.
   */
  private MembersInjector<tourfragment3.ExampleDialog> exampleDialogMembersInjector2;

  private MembersInjector<custom_calender2> custom_calender2MembersInjector;

  private MembersInjector<managementtour> managementtourMembersInjector;

  private MembersInjector<managementfragment> managementfragmentMembersInjector;

  private MembersInjector<manageactivity> manageactivityMembersInjector;

  private MembersInjector<mizbanactivity> mizbanactivityMembersInjector;

  private MembersInjector<travelinfo> travelinfoMembersInjector;

  private MembersInjector<favorite_list> favorite_listMembersInjector;

  private MembersInjector<documents> documentsMembersInjector;

  private MembersInjector<changeprice3> changeprice3MembersInjector;

  private MembersInjector<changeprice4> changeprice4MembersInjector;

  private MembersInjector<Mini_login_new> mini_login_newMembersInjector;

  private MembersInjector<requestviewactivityhome> requestviewactivityhomeMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that a NetModule was
   * supplied, so initialize can read builder.netModule without a null check.
   */
  private DaggerjadidComponent(Builder builder) {
    // All wiring happens here before the constructor returns, so no inject call can see a
    // half-initialized component.
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder, so a module set on one builder never carries over to
   * another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires the graph in dependency order: Gson first, then Retrofit, which consumes the Gson
   * provider, then every members injector, which consumes the Retrofit provider. Moving an
   * assignment above the one it depends on would hand a field that is still null to a factory
   * instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory is created over the caller's NetModule instance, and DoubleCheck defers calling
    // it until the first get(), so no Gson exists yet when build() returns.
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(builder.netModule));

    // Receives the cached Gson provider rather than a Gson object, so nothing is built here. Since
    // both providers are wrapped in DoubleCheck, at most one Gson and one Retrofit come from this
    // component however many injections follow; for example, fifty screens injected in turn still
    // share one Retrofit.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(builder.netModule, provideGsonProvider));

    // Every injector from here on is created with only provideRetrofitProvider, so Retrofit is the
    // sole dependency this component supplies to its targets.
    this.registerfragMembersInjector = registerfrag_MembersInjector.create(provideRetrofitProvider);

    this.registerfragtwoMembersInjector =
        registerfragtwo_MembersInjector.create(provideRetrofitProvider);

    this.registerfragtwo_miniMembersInjector =
        registerfragtwo_mini_MembersInjector.create(provideRetrofitProvider);

    this.registerfragseMembersInjector =
        registerfragse_MembersInjector.create(provideRetrofitProvider);

    this.webViewChatMembersInjector = WebViewChat_MembersInjector.create(provideRetrofitProvider);

    this.login_newMembersInjector = login_new_MembersInjector.create(provideRetrofitProvider);

    this.touractivityMembersInjector = touractivity_MembersInjector.create(provideRetrofitProvider);

    this.experiactivityMembersInjector =
        experiactivity_MembersInjector.create(provideRetrofitProvider);

    // Activities and fragments are wired identically; the component draws no distinction between
    // them beyond which injector field and overload each uses.
    this.homeactivityyMembersInjector = homeactivityy_MembersInjector.create(provideRetrofitProvider);

    this.editprofilefragmentMembersInjector =
        editprofilefragment_MembersInjector.create(provideRetrofitProvider);

    this.documentsfragmentMembersInjector =
        documentsfragment_MembersInjector.create(provideRetrofitProvider);

    this.bankfragmentMembersInjector = bankfragment_MembersInjector.create(provideRetrofitProvider);

    // Services receive the same Retrofit provider as the screens, so a service and a screen
    // injected through the same component instance share one Retrofit object.
    this.notificationIntentServiceMembersInjector =
        NotificationIntentService_MembersInjector.create(provideRetrofitProvider);

    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(provideRetrofitProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(provideRetrofitProvider);

    this.tourfragment2MembersInjector =
        tourfragment2_MembersInjector.create(provideRetrofitProvider);

    this.toursfragmentMembersInjector = toursfragment_MembersInjector.create(provideRetrofitProvider);

    this.tourfragment3MembersInjector =
        tourfragment3_MembersInjector.create(provideRetrofitProvider);

    this.uploadimageMembersInjector = uploadimage_MembersInjector.create(provideRetrofitProvider);

    this.custom_calender3MembersInjector =
        custom_calender3_MembersInjector.create(provideRetrofitProvider);

    this.uploadimagerequestMembersInjector =
        uploadimagerequest_MembersInjector.create(provideRetrofitProvider);

    this.fragmain3MembersInjector = fragmain3_MembersInjector.create(provideRetrofitProvider);

    this.kharidactivityMembersInjector =
        kharidactivity_MembersInjector.create(provideRetrofitProvider);

    this.kharidhome2MembersInjector = kharidhome2_MembersInjector.create(provideRetrofitProvider);

    this.kharidhome2_reMembersInjector =
        kharidhome2_re_MembersInjector.create(provideRetrofitProvider);

    this.kharidexperienceMembersInjector =
        kharidexperience_MembersInjector.create(provideRetrofitProvider);

    this.exprifragment3MembersInjector =
        exprifragment3_MembersInjector.create(provideRetrofitProvider);

    this.exprifragment3webMembersInjector =
        exprifragment3web_MembersInjector.create(provideRetrofitProvider);

    this.exprifragment3zapasMembersInjector =
        exprifragment3zapas_MembersInjector.create(provideRetrofitProvider);

    // The outer homefragment3 gets this injector; its nested dialog is a separate type with a
    // separate injector further down, so injecting one never injects the other.
    this.homefragment3MembersInjector = homefragment3_MembersInjector.create(provideRetrofitProvider);

    this.reserveOnlineFragmentMembersInjector =
        ReserveOnlineFragment_MembersInjector.create(provideRetrofitProvider);

    this.requestviewactivityMembersInjector =
        requestviewactivity_MembersInjector.create(provideRetrofitProvider);

    this.webfragmentMembersInjector = webfragment_MembersInjector.create(provideRetrofitProvider);

    this.webfragment2MembersInjector = webfragment2_MembersInjector.create(provideRetrofitProvider);

    // Like every other line here, this assigns the field that its inject overload reads; a missing
    // assignment leaves that field null and makes the overload throw NullPointerException.
    this.wallMembersInjector = wall_MembersInjector.create(provideRetrofitProvider);

    this.paymentcreditMembersInjector = paymentcredit_MembersInjector.create(provideRetrofitProvider);

    this.activitydialogMembersInjector =
        activitydialog_MembersInjector.create(provideRetrofitProvider);

    this.listrequestactivity2MembersInjector =
        listrequestactivity2_MembersInjector.create(provideRetrofitProvider);

    this.listrequestfragmentMembersInjector =
        listrequestfragment_MembersInjector.create(provideRetrofitProvider);

    this.listrequestfragmenthostMembersInjector =
        listrequestfragmenthost_MembersInjector.create(provideRetrofitProvider);

    this.paymentuseractivity2MembersInjector =
        paymentuseractivity2_MembersInjector.create(provideRetrofitProvider);

    this.tasviefragmentMembersInjector = tasviefragment_MembersInjector.create(provideRetrofitProvider);

    // The nested dialog of homefragment3 is injected only when an instance of it is passed to its
    // own inject overload.
    this.exampleDialogMembersInjector =
        homefragment3_ExampleDialog_MembersInjector.create(provideRetrofitProvider);

    // Same pattern for tourfragment3's nested dialog; it is stored in
    // exampleDialogMembersInjector2, which is the field the tourfragment3.ExampleDialog overload
    // reads.
    this.exampleDialogMembersInjector2 =
        tourfragment3_ExampleDialog_MembersInjector.create(provideRetrofitProvider);

    this.custom_calender2MembersInjector =
        custom_calender2_MembersInjector.create(provideRetrofitProvider);

    this.managementtourMembersInjector = managementtour_MembersInjector.create(provideRetrofitProvider);

    this.managementfragmentMembersInjector =
        managementfragment_MembersInjector.create(provideRetrofitProvider);

    this.manageactivityMembersInjector = manageactivity_MembersInjector.create(provideRetrofitProvider);

    this.mizbanactivityMembersInjector = mizbanactivity_MembersInjector.create(provideRetrofitProvider);

    this.travelinfoMembersInjector = travelinfo_MembersInjector.create(provideRetrofitProvider);

    this.favorite_listMembersInjector = favorite_list_MembersInjector.create(provideRetrofitProvider);

    this.documentsMembersInjector = documents_MembersInjector.create(provideRetrofitProvider);

    this.changeprice3MembersInjector = changeprice3_MembersInjector.create(provideRetrofitProvider);

    this.changeprice4MembersInjector = changeprice4_MembersInjector.create(provideRetrofitProvider);

    this.mini_login_newMembersInjector = Mini_login_new_MembersInjector.create(provideRetrofitProvider);

    // The last assignment; anything added later must also be assigned inside initialize, since the
    // constructor calls no other setup.
    this.requestviewactivityhomeMembersInjector =
        requestviewactivityhome_MembersInjector.create(provideRetrofitProvider);
  }

  /**
   * Each inject overload forwards to the injector for its parameter type, and Java picks the
   * overload from the argument's static type at compile time, so a target must be passed under a
   * type that matches one of these overloads to reach its injector.
   */
  @Override
  public void inject(Mini_login_new fragment) {
    mini_login_newMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ReserveOnlineFragment fragment) {
    reserveOnlineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WebViewChat activity) {
    webViewChatMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(activitydialog fragment) {
    activitydialogMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(bankfragment fragment) {
    bankfragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(changeprice3 fragment) {
    changeprice3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(changeprice4 fragment) {
    changeprice4MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(custom_calender2 fragment) {
    custom_calender2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(custom_calender3 fragment) {
    custom_calender3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(documents fragment) {
    documentsMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(documentsfragment fragment) {
    documentsfragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(editprofilefragment fragment) {
    editprofilefragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(experiactivity activity) {
    experiactivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(exprifragment3 fragment) {
    exprifragment3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(exprifragment3web fragment) {
    exprifragment3webMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(exprifragment3zapas fragment) {
    exprifragment3zapasMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(favorite_list fragment) {
    favorite_listMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(fragmain3 fragment) {
    fragmain3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(homeactivityy activity) {
    homeactivityyMembersInjector.injectMembers(activity);
  }

  /**
   * Takes the nested dialog type of homefragment3, distinct from the homefragment3 overload just
   * below; each dialog instance needs its own call.
   */
  @Override
  public void inject(homefragment3.ExampleDialog fragment) {
    exampleDialogMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(homefragment3 fragment) {
    homefragment3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(kharidactivity activity) {
    kharidactivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(kharidexperience fragment) {
    kharidexperienceMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(kharidhome2 fragment) {
    kharidhome2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(kharidhome2_re fragment) {
    kharidhome2_reMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(listrequestactivity2 activity) {
    listrequestactivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(listrequestfragment fragment) {
    listrequestfragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(listrequestfragmenthost fragment) {
    listrequestfragmenthostMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(login_new activity) {
    login_newMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(manageactivity activity) {
    manageactivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(managementfragment fragment) {
    managementfragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(managementtour fragment) {
    managementtourMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(mizbanactivity activity) {
    mizbanactivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(paymentcredit fragment) {
    paymentcreditMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(paymentuseractivity2 activity) {
    paymentuseractivity2MembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(registerfrag activity) {
    registerfragMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(registerfragse fragment) {
    registerfragseMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(registerfragtwo fragment) {
    registerfragtwoMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(registerfragtwo_mini activity) {
    registerfragtwo_miniMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(requestviewactivity activity) {
    requestviewactivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(requestviewactivityhome activity) {
    requestviewactivityhomeMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(tasviefragment fragment) {
    tasviefragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(touractivity activity) {
    touractivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(tourfragment2 fragment) {
    tourfragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(toursfragment fragment) {
    toursfragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Reads exampleDialogMembersInjector2, not exampleDialogMembersInjector, which belongs to
   * homefragment3's dialog.
   */
  @Override
  public void inject(tourfragment3.ExampleDialog fragment) {
    exampleDialogMembersInjector2.injectMembers(fragment);
  }

  @Override
  public void inject(tourfragment3 fragment) {
    tourfragment3MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(travelinfo activity) {
    travelinfoMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(uploadimage fragment) {
    uploadimageMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(uploadimagerequest activity) {
    uploadimagerequestMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(wall fragment) {
    wallMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(webfragment2 fragment) {
    webfragment2MembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(webfragment fragment) {
    webfragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MainActivity and the two services below are served by the same component as the screens, so
   * they share its Retrofit instance only if they call inject on that same component object.
   */
  @Override
  public void inject(MainActivity target) {
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MyFirebaseMessagingService target) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NotificationIntentService target) {
    notificationIntentServiceMembersInjector.injectMembers(target);
  }

  /**
   * Collects modules before construction; only NetModule is stored, since it is the only module
   * the graph reads.
   */
  public static final class Builder {
    /**
     * Stays null until netModule(...) is called; build() refuses to proceed while it is null.
     */
    private NetModule netModule;

    /**
     * Private so that builders come only from DaggerjadidComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type, so callers see only the inject methods. Example:
     * builder().build() without netModule throws IllegalStateException whose message is
     * NetModule's canonical name followed by " must be set"; builder().netModule(m).build()
     * returns a wired component.
     */
    public jadidComponent build() {
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself so initialize can read netModule; the builder stays usable, and
      // each later build() produces a separate component with its own cached Gson and Retrofit.
      return new DaggerjadidComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      // Although the argument is then dropped, a null is still rejected by
      // Preconditions.checkNotNull with a NullPointerException, so callers must pass a real
      // instance or not call this at all.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      // Null is rejected here with NullPointerException, so netModule can stay null only if this
      // method is never called, which build() then reports. Calling it twice keeps the second
      // module.
      this.netModule = Preconditions.checkNotNull(netModule);
      // Returns the same builder for chaining, as in builder().netModule(m).build().
      return this;
    }
  }
}
