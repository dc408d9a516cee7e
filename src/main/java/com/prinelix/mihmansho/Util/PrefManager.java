/*
 * Wraps one private SharedPreferences file, named by PREF_NAME, as a typed key-value store for
 * app-wide settings, session values and one-shot flags. The constructor opens the file and takes
 * one Editor that every setter reuses. Each setter puts a single value under its key and commits
 * at once. Each getter reads straight from the preferences and falls back to a fixed default. The
 * file is looked up by name, so instances built from any Context of the app read and write the
 * same values. Within this class each key is always written and read with one type, so no getter
 * here meets a value stored under a different type.
 */
package com.prinelix.mihmansho.Util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinelix.mihmansho.FormatHelper;

public class PrefManager {
    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Sharedpref file name
    private static final String PREF_NAME = "androidhive-welcome";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * Each key string names an entry in the file. If one is renamed, values already saved under
     * the old string are no longer found, and the matching getter returns its default instead.
     */
    private static final String ISREGISTER = "isregister";
    private static final String NAME = "name";
    private static final String NUMBER = "number";
    private static final String ISSHOWREFERENCE = "isshowrefrence";
    private static final String TOKEN = "token";
    private static final String SHOWBUTTONVOICE = "showbuttonvoice";
    private static final String TEXTBUTTONVOICE = "textbuttonvoice";
    private static final String USERID = "userid";
    private static final String UCODE = "ucode";
    private static final String ISSHOW = "isshow";
    private static final String USERNAME = "username";
    private static final String LAT="lat";
    private static final String LNG="lng";
    private static final String CREATE="create";
    private static final String CITY="city";
    private static final String FIRSTLOGIN="firstlogin";
    private static final String DIGENAX="digenax";
    private static final String DIGENAXTOZIH="digenaxtozih";
    private static final String ADAD="adad";
    private static final String ADADTOZIH="adadtozih";
    private static final String USERTYPE="usertype";
    private static final String SPLASH="splash";
    private static final String FIRSTHELP="firsthelp";
    private static final String SEARCHTITLE="searchtitle";
    private static final String SEARCHTAG="searchtag";
    private static final String SEARCHCITY="searchcity";
    private static final String FIRSTHELPCALENDAR="firsthelpcalendar";
    private static final String FIREBASETOKEN="firebasetoken";
    private static final String CHECKFIREBASETOKEN="checkfirebasetoken";
    private static final String NOTIFPERMISSON="notifpermission";
    private static final String PASSWORD="password";
    private static final String RESERVEREADY="reserveready";
    private static final String PROGRESS="progress";
    private static final String HELPDESCRIPTION="helpdescription";
    private static final String LASTSECOND="lastsecond";
    private static final String RATE="rate";
    private static final String CLEARCASH="clearcash";
    private static final String ISSUCCESSREQUEST="issuccessrequest";
    private static final String ISCANCELREQUEST="iscancelrequest";
    private static final String CHECKPARDAKHT="checkpardakht";
    private static final String HTMLCODE="htmlcode";
    private static final String MAPEDITTEXT="mapedittext";
    private static final String MAPICON1="mapicon1";
    private static final String MAPICON2="mapicon2";
    private static final String MAPNEARBY="mapnearby";
    private static final String USERTYPEMAIN="usertypemain";
    private static final String CHANGELOG="changelog";
    private static final String CHECKVERSION="checkversion";
    private static final String IMEI="imei";
    private static final String VERSION="version";
    private static final String PRODUCTID="productid";
    private static final String LISTSEARCHMAP="listsearchmap";
    int count=0;

    /**
     * Any Context of the app can be passed; it is used only to look the preferences up by name and
     * mode.
     */
    public PrefManager(Context context) {
        this._context = context;
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // One Editor serves every setter, and each setter pairs its put with its own commit, so no
        // change waits on a later call to reach the file.
        editor = pref.edit();
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // commit writes synchronously and blocks the calling thread until the file is written;
        // every setter in this class follows the same put-then-commit pattern.
        editor.commit();
    }
    public boolean isFirstTimeLaunch() {
        // Defaults to true, so a fresh install with no stored value counts as a first launch until
        // setFirstTimeLaunch(false) is called.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
    public void setIsregister(boolean isregister) {
        editor.putBoolean(ISREGISTER, isregister);
        editor.commit();
    }
    public boolean Isregister() {
        // An empty file reads as not registered; it reads true only after setIsregister(true).
        return pref.getBoolean(ISREGISTER, false);
    }
    public void setName(String name) {
        editor.putString(NAME, name);
        editor.commit();
    }
    public String Name() {
        // Returns "" rather than null when no name is stored, as do most string getters here.
        return pref.getString(NAME, "");
    }
    public void setPermissionNotif(int permissionNotif) {
        editor.putInt(NOTIFPERMISSON, permissionNotif);
        editor.commit();
    }
    public int PermissionNotif() {
        // Reads 0 when no permission value has been stored.
        return pref.getInt(NOTIFPERMISSON, 0);
    }
    public void setUsername(String username) {
        // The argument goes through FormatHelper.ToEnglishNumber before storage, so Username()
        // returns that helper's output rather than the raw input.
        editor.putString(USERNAME, FormatHelper.ToEnglishNumber(username));
        editor.commit();
    }
    public String Username() {
        return pref.getString(USERNAME, "");
    }
    public void setIMEI(String imei) {
        editor.putString(IMEI, imei);
        editor.commit();
    }
    public String getIMEI() {
        // Unlike the other string getters, the fallback is the literal "default" rather than "",
        // so an isEmpty() check will not detect an unset value.
        return pref.getString(IMEI, "default");
    }
    public void setIsshowreference(boolean isShowReference) {
        editor.putBoolean(ISSHOWREFERENCE, isShowReference);
        editor.commit();
    }
    public boolean IsShowReference() {
        // An unset key reads as true, so the reference shows until setIsshowreference(false) is
        // stored.
        return pref.getBoolean(ISSHOWREFERENCE, true);
    }
    public void setNumber(String number) {
        // Like setUsername, the number is passed through FormatHelper.ToEnglishNumber first, so
        // Number() returns the converted string.
        editor.putString(NUMBER, FormatHelper.ToEnglishNumber(number));
        editor.commit();
    }
    public String Number() {
        return pref.getString(NUMBER, "");
    }
    public void setIscancelrequest(boolean isCancelRequest) {
        editor.putBoolean(ISCANCELREQUEST, isCancelRequest);
        editor.commit();
    }
    public boolean IsCancelRequest() {
        return pref.getBoolean(ISCANCELREQUEST, false);
    }
    public void setCheckFirebase(boolean checkFirebase) {
        editor.putBoolean(CHECKFIREBASETOKEN, checkFirebase);
        editor.commit();
    }
    public boolean CheckFirebase() {
        // Reads true until setCheckFirebase(false) stores otherwise.
        return pref.getBoolean(CHECKFIREBASETOKEN, true);
    }
    public void setCheckversion(boolean checkVersion) {
        editor.putBoolean(CHECKVERSION, checkVersion);
        editor.commit();
    }
    public boolean Checkversion() {
        // Reads true until setCheckversion(false) stores otherwise.
        return pref.getBoolean(CHECKVERSION, true);
    }
    public void setSplash(boolean splash) {
        editor.putBoolean(SPLASH, splash);
        editor.commit();
    }
    public boolean Splash() {
        // Like the help flags below, an unset key reads as true, so callers see the first-run
        // state until the flag is explicitly set to false.
        return pref.getBoolean(SPLASH, true);
    }
    public void setFirsthelp(boolean firstHelp) {
        editor.putBoolean(FIRSTHELP, firstHelp);
        editor.commit();
    }
    public boolean Firsthelp() {
        return pref.getBoolean(FIRSTHELP, true);
    }
    public void setFirsthelpcalendar(boolean firstHelpCalendar) {
        editor.putBoolean(FIRSTHELPCALENDAR, firstHelpCalendar);
        editor.commit();
    }
    public boolean Firsthelpcalendar() {
        return pref.getBoolean(FIRSTHELPCALENDAR, true);
    }


    public void setChangelog(String changelog) {
        editor.putString(CHANGELOG, changelog);
        editor.commit();
    }
    public String Changelog() {
        // Empty string when no changelog text has been saved.
        return pref.getString(CHANGELOG, "");
    }

    public void setHtmlcode(String htmlCode) {
        editor.putString(HTMLCODE, htmlCode);
        editor.commit();
    }
    public String Htmlcode() {
        // Holds whatever markup string was last passed to setHtmlcode, or "" if none.
        return pref.getString(HTMLCODE, "");
    }

    public void setHelpdescription(boolean helpDescription) {
        editor.putBoolean(HELPDESCRIPTION, helpDescription);
        editor.commit();
    }
    public boolean Helpdescription() {
        // An unset key reads as true.
        return pref.getBoolean(HELPDESCRIPTION, true);
    }
    public void setMapedittext(boolean mapEditText) {
        editor.putBoolean(MAPEDITTEXT, mapEditText);
        editor.commit();
    }
    public boolean Mapedittext() {
        // An unset key reads as true.
        return pref.getBoolean(MAPEDITTEXT, true);
    }
    /**
     * Read side of the flag that setMAPNEARBY writes; an unset key reads as true.
     */
    public boolean MAPNEARBY() {
        return pref.getBoolean(MAPNEARBY, true);
    }
    public void setMAPICON1(boolean mapIcon1) {
        editor.putBoolean(MAPICON1, mapIcon1);
        editor.commit();
    }
    public boolean MapICON1() {
        // MapICON1 and MapICON2 each default to true independently.
        return pref.getBoolean(MAPICON1, true);
    }
    public void setMAPICON2(boolean mapIcon2) {
        editor.putBoolean(MAPICON2, mapIcon2);
        editor.commit();
    }
    public boolean MapICON2() {
        return pref.getBoolean(MAPICON2, true);
    }
    public void setIssuccessrequest(boolean isSuccessRequest) {
        editor.putBoolean(ISSUCCESSREQUEST, isSuccessRequest);
        editor.commit();
    }
    public boolean IsSuccessRequest() {
        // Reads false until setIssuccessrequest(true) is stored.
        return pref.getBoolean(ISSUCCESSREQUEST, false);
    }

    public void setLastsecond(int lastSecond) {
        editor.putInt(LASTSECOND, lastSecond);
        editor.commit();
    }
    public int Lastsecond() {
        // Reads 0 when no value has been stored.
        return pref.getInt(LASTSECOND, 0);
    }


    public void setClearcash(boolean clearCash) {
        editor.putBoolean(CLEARCASH, clearCash);
        editor.commit();
    }
    public boolean Clearcash() {
        // An unset key reads as true.
        return pref.getBoolean(CLEARCASH, true);
    }
    public void setProgress(boolean progress) {
        editor.putBoolean(PROGRESS, progress);
        editor.commit();
    }
    public boolean Progress() {
        // Reads false until setProgress(true) is stored.
        return pref.getBoolean(PROGRESS, false);
    }


    public void setcheckpardakht(boolean checkPardakht) {
        editor.putBoolean(CHECKPARDAKHT, checkPardakht);
        editor.commit();
    }
    public boolean checkpardakht() {
        // Reads false until setcheckpardakht(true) is stored.
        return pref.getBoolean(CHECKPARDAKHT, false);
    }

    public void setIsshow(boolean isShow) {
        editor.putBoolean(ISSHOW, isShow);
        editor.commit();
    }
    public boolean IsShow() {
        // Reads false until setIsshow(true) is stored.
        return pref.getBoolean(ISSHOW, false);
    }

    public void setUsertype(int userType) {
        editor.putInt(USERTYPE, userType);
        editor.commit();
    }
    public int getusertype() {
        // Defaults to 1 rather than 0, so an unset user type reads the same as a stored type of 1.
        return pref.getInt(USERTYPE, 1);
    }

    public void setUsertypemain(int userTypeMain) {
        editor.putInt(USERTYPEMAIN, userTypeMain);
        editor.commit();
    }
    public int getusertypemain() {
        // Also defaults to 1, independent of USERTYPE; the two keys are set separately.
        return pref.getInt(USERTYPEMAIN, 1);
    }

    public void setPassword(String password) {
        editor.putString(PASSWORD, password);
        editor.commit();
    }
    public String Password() {
        return pref.getString(PASSWORD, "");
    }

    public void setcity(int cityId) {
        editor.putInt(CITY, cityId);
        editor.commit();
    }
    public int getcity() {
        // Reads 0 when no city id has been stored.
        return pref.getInt(CITY, 0);
    }

    public void setsearchtag(int searchTag) {
        editor.putInt(SEARCHTAG, searchTag);
        editor.commit();
    }
    public int getsearchtag() {
        // getsearchtag and getsearchcity each read 0 when unset, independent of getcity.
        return pref.getInt(SEARCHTAG, 0);
    }

    public void setsearchcity(int searchCity) {
        editor.putInt(SEARCHCITY, searchCity);
        editor.commit();
    }
    public int getsearchcity() {
        return pref.getInt(SEARCHCITY, 0);
    }

    public void setFirstlogin(int firstLogin) {
        editor.putInt(FIRSTLOGIN, firstLogin);
        editor.commit();
    }
    public int Firstlogin() {
        // Unlike the other int getters, whose fallback is 0 or 1, an unset key here reads as 2.
        return pref.getInt(FIRSTLOGIN, 2);
    }
    public void setToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }
    public String Token() {
        // Returns "" when no token has been stored.
        return pref.getString(TOKEN, "");
    }
    public void setSearchtitle(String searchTitle) {
        editor.putString(SEARCHTITLE, searchTitle);
        editor.commit();
    }
    public String getSearchtitle() {
        return pref.getString(SEARCHTITLE, "");
    }
    public void setFirebasetoken(String firebaseToken) {
        editor.putString(FIREBASETOKEN, firebaseToken);
        editor.commit();
    }
    public String getFirebasetoken() {
        // Returns "" when no Firebase token has been stored, separate from the CHECKFIREBASETOKEN
        // flag.
        return pref.getString(FIREBASETOKEN, "");
    }
    public void setVersion(String version) {
        editor.putString(VERSION, version);
        editor.commit();
    }
    public String getlistsearchmap() {
        // Returns "" until something writes the LISTSEARCHMAP key.
        return pref.getString(LISTSEARCHMAP, "");
    }
    public int getProductId() {
        // Returns 0 until something writes the PRODUCTID key.
        return pref.getInt(PRODUCTID, 0);
    }
    public String getVersion() {
        // Falls back to the literal "1.4.1" when setVersion has never stored a value.
        return pref.getString(VERSION, "1.4.1");
    }
    public void setLat(String lat) {
        // Coordinates are kept as strings; an unset value reads as "", which Double.parseDouble
        // would reject with a NumberFormatException.
        editor.putString(LAT, lat);
        editor.commit();
    }
    public String getLat() {
        return pref.getString(LAT, "");
    }
    public void setLng(String lng) {
        editor.putString(LNG, lng);
        editor.commit();
    }
    public String getLng() {
        return pref.getString(LNG, "");
    }


    public void setCreate(String create) {
        editor.putString(CREATE, create);
        editor.commit();
    }
    public String getCreate() {
        // Falls back to "0" rather than "" when nothing is stored.
        return pref.getString(CREATE, "0");
    }

    /**
     * checkadad and setadad are the read/write pair for ADAD; an unset key reads 0.
     */
    public int checkadad() {
        return pref.getInt(ADAD, 0);
    }
    public void setadad(int check) {
        editor.putInt(ADAD, check);
        editor.commit();
    }
    public boolean digenax() {
        // Reads false until setdigenax(true) is stored.
        return pref.getBoolean(DIGENAX, false);
    }
    public void setdigenax(boolean check) {
        editor.putBoolean(DIGENAX, check);
        editor.commit();
    }
    public int checkadadtozih() {
        // checkadadtozih and setadadtozih pair on ADADTOZIH, separate from ADAD; an unset key
        // reads 0.
        return pref.getInt(ADADTOZIH, 0);
    }
    public void setadadtozih(int check) {
        editor.putInt(ADADTOZIH, check);
        editor.commit();
    }
    public void setdigenaxtozih(boolean check) {
        editor.putBoolean(DIGENAXTOZIH, check);
        editor.commit();
    }
    public boolean digenaxtozih() {
        // Reads false until setdigenaxtozih(true) is stored.
        return pref.getBoolean(DIGENAXTOZIH, false);
    }

    public void setUcode(String ucode) {
        editor.putString(UCODE, ucode);
        editor.commit();
    }
    public String Ucode() {
        // Returns "" when no ucode has been stored.
        return pref.getString(UCODE, "");
    }
    public void setShowbuttonvoice(boolean showButtonVoice) {
        editor.putBoolean(SHOWBUTTONVOICE, showButtonVoice);
        editor.commit();
    }
    public boolean Showbuttonvoice() {
        // Reads false until setShowbuttonvoice(true) is stored.
        return pref.getBoolean(SHOWBUTTONVOICE, false);
    }
    public void setTextbuttonvoice(String textButtonVoice) {
        editor.putString(TEXTBUTTONVOICE, textButtonVoice);
        editor.commit();
    }
    public String Textbuttonvoice() {
        return pref.getString(TEXTBUTTONVOICE, "");
    }
    public void setuserid(int userId) {
        editor.putInt(USERID, userId);
        editor.commit();
    }
    public int userid() {
        // Returns 0 when no user id has been stored.
        return pref.getInt(USERID, 0);
    }

    public void setReserveready(int reserveReady) {
        editor.putInt(RESERVEREADY, reserveReady);
        editor.commit();
    }
    public int Reserveready() {
        // Returns 0 when nothing has been stored.
        return pref.getInt(RESERVEREADY, 0);
    }

    /**
     * Write side of the flag that MAPNEARBY() reads.
     */
    public void setMAPNEARBY(boolean mapNearby) {
        editor.putBoolean(MAPNEARBY, mapNearby);
        editor.commit();
    }
    public void setRate(boolean rate) {
        editor.putBoolean(RATE, rate);
        editor.commit();
    }
    public boolean Rate() {
        // An unset key reads as true.
        return pref.getBoolean(RATE, true);
    }
}
