/*
 * Dagger component that joins the bindings of AppModule and NetModule, whose provideContext
 * supplies a Context, and fills the @Inject members of the listed app types: MainActivity, many
 * fragments, two nested ExampleDialog classes, the Firebase messaging service and the notification
 * intent service. Each target gets its own inject overload. Callers obtain a component instance
 * built with the modules and call inject(this) with it before touching any injected member; until
 * that call, those fields keep their Java default of null. A type that has @Inject fields but no
 * overload here is never filled by this component.
 */
package com.prinelix.mihmansho.inject.Component;

import com.prinelix.mihmansho.Fragment.Mini_login_new;
import com.prinelix.mihmansho.Fragment.ReserveOnlineFragment;
import com.prinelix.mihmansho.Fragment.WebViewChat;
import com.prinelix.mihmansho.Fragment.activitydialog;
import com.prinelix.mihmansho.Fragment.bankfragment;
import com.prinelix.mihmansho.Fragment.changeprice3;
import com.prinelix.mihmansho.Fragment.changeprice4;
import com.prinelix.mihmansho.Fragment.custom_calender2;
import com.prinelix.mihmansho.Fragment.custom_calender3;
import com.prinelix.mihmansho.Fragment.documents;
import com.prinelix.mihmansho.Fragment.documentsfragment;
import com.prinelix.mihmansho.Fragment.editprofilefragment;
import com.prinelix.mihmansho.Fragment.experiactivity;
import com.prinelix.mihmansho.Fragment.exprifragment3;
import com.prinelix.mihmansho.Fragment.exprifragment3web;
import com.prinelix.mihmansho.Fragment.exprifragment3zapas;
import com.prinelix.mihmansho.Fragment.favorite_list;
import com.prinelix.mihmansho.Fragment.fragmain3;
import com.prinelix.mihmansho.Fragment.homeactivityy;
import com.prinelix.mihmansho.Fragment.homefragment3;
import com.prinelix.mihmansho.Fragment.kharidactivity;
import com.prinelix.mihmansho.Fragment.kharidexperience;
import com.prinelix.mihmansho.Fragment.kharidhome2;
import com.prinelix.mihmansho.Fragment.kharidhome2_re;
import com.prinelix.mihmansho.Fragment.listrequestactivity2;
import com.prinelix.mihmansho.Fragment.listrequestfragment;
import com.prinelix.mihmansho.Fragment.listrequestfragmenthost;
import com.prinelix.mihmansho.Fragment.login_new;
import com.prinelix.mihmansho.Fragment.manageactivity;
import com.prinelix.mihmansho.Fragment.managementfragment;
import com.prinelix.mihmansho.Fragment.managementtour;
import com.prinelix.mihmansho.Fragment.mizbanactivity;
import com.prinelix.mihmansho.Fragment.paymentcredit;
import com.prinelix.mihmansho.Fragment.paymentuseractivity2;
import com.prinelix.mihmansho.Fragment.registerfrag;
import com.prinelix.mihmansho.Fragment.registerfragse;
import com.prinelix.mihmansho.Fragment.registerfragtwo;
import com.prinelix.mihmansho.Fragment.registerfragtwo_mini;
import com.prinelix.mihmansho.Fragment.requestviewactivity;
import com.prinelix.mihmansho.Fragment.requestviewactivityhome;
import com.prinelix.mihmansho.Fragment.tasviefragment;
import com.prinelix.mihmansho.Fragment.touractivity;
import com.prinelix.mihmansho.Fragment.tourfragment2;
import com.prinelix.mihmansho.Fragment.toursfragment;
import com.prinelix.mihmansho.Fragment.tourfragment3;
import com.prinelix.mihmansho.Fragment.travelinfo;
import com.prinelix.mihmansho.Fragment.uploadimage;
import com.prinelix.mihmansho.Fragment.uploadimagerequest;
import com.prinelix.mihmansho.Fragment.wall;
import com.prinelix.mihmansho.Fragment.webfragment;
import com.prinelix.mihmansho.Fragment.webfragment2;
import com.prinelix.mihmansho.MainActivity;
import com.prinelix.mihmansho.MyFirebaseMessagingService;
import com.prinelix.mihmansho.Util.NotificationIntentService;
import com.prinelix.mihmansho.inject.module.AppModule;
import com.prinelix.mihmansho.inject.module.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface jadidComponent {   void inject(NotificationIntentService object);     void inject(MyFirebaseMessagingService object);     void inject(MainActivity object);          void inject(webfragment2 object);          void inject(webfragment object);          void inject(wall object);          void inject(uploadimagerequest object);     void inject(uploadimage object);     void inject(travelinfo object);               void inject(tourfragment3.ExampleDialog object);               void inject(tourfragment3 object);          void inject(tourfragment2 object); void inject(toursfragment object);               void inject(touractivity object);               void inject(tasviefragment object);          void inject(requestviewactivityhome object);               void inject(requestviewactivity object);          void inject(registerfragtwo_mini object);        void inject(registerfragtwo object);         void inject(registerfragse object);          void inject(registerfrag object);          void inject(paymentuseractivity2 object);          void inject(paymentcredit object);          void inject(mizbanactivity object);     void inject(managementtour object);     void inject(managementfragment object);          void inject(manageactivity object);     void inject(login_new object);          void inject(listrequestfragmenthost object);          void inject(listrequestfragment object);     void inject(listrequestactivity2 object);     void inject(kharidhome2_re object);     void inject(kharidhome2 object);          void inject(kharidexperience object);     void inject(kharidactivity object);          void inject(homefragment3.ExampleDialog object);          void inject(homefragment3 object);          void inject(homeactivityy object);          void inject(fragmain3 object);          void inject(favorite_list object);          void inject(exprifragment3zapas object);     void inject(exprifragment3web object);     void inject(exprifragment3 object);          void inject(experiactivity object);          void inject(editprofilefragment object);     void inject(documentsfragment object);     void inject(documents object);          void inject(custom_calender3 object);     void inject(custom_calender2 object);          void inject(changeprice4 object);     void inject(changeprice3 object);          void inject(bankfragment object);          void inject(activitydialog object);          void inject(WebViewChat object);     void inject(ReserveOnlineFragment object);     void inject(Mini_login_new object);}
