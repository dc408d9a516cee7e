// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: listings (homes, experiences,
// tours), their prices, calendars, rates and the card shapes the app's lists parse.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A product: TypeProduct 1 home, 2 experience, 3 tour; Ids are unique over all types. Homes are priced per night
 * (Price, WeekendPrice for Thursday and Friday nights, Calendar["yyyy-MM-dd"] = {Price, Reserved} overrides,
 * Discount in percent, ExtraGuestPrice over BaseCapacity); tours and experiences by their Dates
 * [{Id, Date, Price, Capacity, Reserved}].
 */
public class Products {
    public static final int HOME = 1, EXPERIENCE = 2, TOUR = 3;
    private final StandInServer s;
    private final Data d;

    public Products(StandInServer server) {
        s = server;
        d = server.data();
    }

    /** Active products of a type (0: all types). */
    public List<JsonObject> of(int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : d.list("Products"))
            if ((type == 0 || J.i(p, "TypeProduct") == type) && J.i(p, "Status") == 1) l.add(p);
        return l;
    }

    public JsonObject day(JsonObject p, LocalDate day) {
        JsonObject cal = J.obj(p, "Calendar");
        return cal == null ? null : J.obj(cal, day.toString());
    }

    public boolean reserved(JsonObject p, LocalDate day) {
        JsonObject c = day(p, day);
        return c != null && J.b(c, "Reserved");
    }

    /**
     * A home's price for the night starting on {@code day}, before discount: the day's own price, tonight's
     * last-second price, a SpecificDays price, else by weekday from the Periods entry covering the day or the home.
     */
    public int nightPrice(JsonObject p, LocalDate day) {
        JsonObject c = day(p, day), last = J.obj(p, "LastSecond");
        if (c != null && J.i(c, "Price") > 0) return J.i(c, "Price");
        if (day.equals(d.today()) && J.b(last, "Active") && J.i(last, "Price") > 0) return J.i(last, "Price");
        for (JsonObject x : J.objs(p, "SpecificDays")) if (covers(x, day) && weekday(J.i(x, "DayOfWeek"), day)) return J.i(x, "Price");
        return weekPrice(period(p, day), day);
    }

    /** Price (Saturday to Tuesday), WednesdayPrice, WeekendPrice (Thursday) and FridayPrice, each falling back to the one before. */
    public static int weekPrice(JsonObject o, LocalDate day) {
        int base = J.i(o, "Price"), thu = J.i(o, "WeekendPrice") > 0 ? J.i(o, "WeekendPrice") : base;
        switch (day.getDayOfWeek()) {
            case WEDNESDAY:
                return J.i(o, "WednesdayPrice") > 0 ? J.i(o, "WednesdayPrice") : base;
            case THURSDAY:
                return thu;
            case FRIDAY:
                return J.i(o, "FridayPrice") > 0 ? J.i(o, "FridayPrice") : thu;
            default:
                return base;
        }
    }

    /** The price period (Periods: StartDate, EndDate and the home's price keys) covering the day, else the home. */
    public JsonObject period(JsonObject p, LocalDate day) {
        for (JsonObject x : J.objs(p, "Periods")) if (covers(x, day)) return x;
        return p;
    }

    public static boolean covers(JsonObject x, LocalDate day) {
        LocalDate from = J.date(J.s(x, "StartDate")), to = J.date(J.s(x, "EndDate"));
        return from != null && to != null && !day.isBefore(from) && !day.isAfter(to);
    }

    /** The app's DayOfWeek codes: 0 every day, 1 Saturday to Tuesday, 6 Wednesday, 7 Thursday, 8 Friday. */
    static boolean weekday(int code, LocalDate day) {
        DayOfWeek w = day.getDayOfWeek();
        return code == 0 || code == 1 && (w.compareTo(DayOfWeek.TUESDAY) <= 0 || w.compareTo(DayOfWeek.SATURDAY) >= 0) || code == 6 && w == DayOfWeek.WEDNESDAY
                || code == 7 && w == DayOfWeek.THURSDAY || code == 8 && w == DayOfWeek.FRIDAY;
    }

    /** A home's price per extra guest for a night: the day's own, else the covering period's, else the home's. */
    public int extraGuestPrice(JsonObject p, LocalDate day) {
        JsonObject c = day(p, day), o = period(p, day);
        return c != null && J.i(c, "ExtraGuestPrice") > 0 ? J.i(c, "ExtraGuestPrice") : J.i(o, "ExtraGuestPrice") > 0 ? J.i(o, "ExtraGuestPrice") : J.i(p, "ExtraGuestPrice");
    }

    public int discounted(JsonObject p, int price) {
        return price - price * J.i(p, "Discount") / 100;
    }

    /** A home is free for [from, to) when no night is reserved; tours and experiences when a date in [from, to] has room. */
    public boolean available(JsonObject p, LocalDate from, LocalDate to, int guests) {
        if (J.i(p, "TypeProduct") == HOME) {
            if (guests > 0 && guests > J.i(p, "Capacity")) return false;
            if (from == null) return true;
            for (LocalDate x = from; x.isBefore(to == null || !to.isAfter(from) ? from.plusDays(1) : to); x = x.plusDays(1))
                if (reserved(p, x)) return false;
            return true;
        }
        for (JsonObject t : dates(p)) {
            LocalDate day = J.date(J.s(t, "Date"));
            if ((from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to)) && free(t) >= Math.max(guests, 1)) return true;
        }
        return false;
    }

    /** A tour's or experience's dates from today on. */
    public List<JsonObject> dates(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : J.objs(p, "Dates")) if (!J.date(J.s(t, "Date")).isBefore(d.today())) l.add(t);
        return l;
    }

    /** Places left on a date; none once the host closed it (Closed). */
    public int free(JsonObject date) {
        return J.b(date, "Closed") ? 0 : J.i(date, "Capacity") - J.i(date, "Reserved");
    }

    /** The listed price: a home's base price; a tour's or experience's cheapest date with room (0 when full). */
    public int price(JsonObject p) {
        if (J.i(p, "TypeProduct") == HOME) return J.i(p, "Price");
        int min = 0;
        for (JsonObject t : dates(p)) if (free(t) > 0 && (min == 0 || J.i(t, "Price") < min)) min = J.i(t, "Price");
        return min;
    }

    /** A home's stay: nights of [from, to), with extra guests, after discount. */
    public long total(JsonObject p, LocalDate from, LocalDate to, int guests) {
        long sum = 0;
        int extra = Math.max(0, guests - Math.max(J.i(p, "BaseCapacity"), 1));
        for (LocalDate x = from; x.isBefore(to); x = x.plusDays(1))
            sum += discounted(p, nightPrice(p, x)) + (long) extra * extraGuestPrice(p, x);
        return sum;
    }

    public double rate(JsonObject p) {
        double sum = 0;
        int n = 0;
        for (JsonObject r : d.list("Ratings"))
            if (J.i(r, "ProductId") == J.i(p, "Id")) {
                sum += J.i(r, "Rate");
                n++;
            }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    public int comments(JsonObject p, int type) {
        int n = 0;
        for (JsonObject c : d.list("Comments"))
            if (J.i(c, "ProductId") == J.i(p, "Id") && J.i(c, "Type") == type && J.i(c, "ParentId") == 0) n++;
        return n;
    }

    public String city(JsonObject p) {
        return d.name("Cities", J.i(p, "CityId"));
    }

    public String state(JsonObject p) {
        JsonObject c = d.byId("Cities", J.i(p, "CityId"));
        return c == null ? "" : d.name("States", J.i(c, "StateId"));
    }

    public int stateId(JsonObject p) {
        JsonObject c = d.byId("Cities", J.i(p, "CityId"));
        return c == null ? 0 : J.i(c, "StateId");
    }

    public String region(JsonObject p) {
        return d.name("Regions", J.i(p, "RegionId"));
    }

    public String image(JsonObject p, int k) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : J.arr(p, "Images")) l.add(e);
        return l.isEmpty() ? s.url(J.s(d.settings(), "DefaultProductImage")) : s.url(l.get(Math.min(k, l.size() - 1)).getAsString());
    }

    public JsonObject host(JsonObject p) {
        return d.user(J.i(p, "HostId"));
    }

    public String hostName(JsonObject p) {
        JsonObject h = host(p);
        return h == null ? "" : (J.s(h, "Name") + " " + J.s(h, "Family")).trim();
    }

    /** The category and its ancestors' ids. */
    public List<Integer> categories(JsonObject p) {
        List<Integer> l = new ArrayList<>();
        for (JsonObject c = d.byId("Categories", J.i(p, "CategoryId")); c != null && !l.contains(J.i(c, "Id")); c = d.byId("Categories", J.i(c, "ParentId")))
            l.add(J.i(c, "Id"));
        return l;
    }

    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    public static String money(long v) {
        return String.format("%,d", v);
    }

    static String num(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private JsonObject badge(String title, String background) {
        return J.o("Title", title, "Background", background, "TextColor", "#ffffff");
    }

    private boolean lastSecond(JsonObject p) {
        return J.b(J.obj(p, "LastSecond"), "Active");
    }

    private boolean ready(JsonObject p) {
        return J.b(J.obj(p, "ReadyReserve"), "Active");
    }

    /** A home card (ListProducth) for a search with dates and guests; lat/lng (or null) for the distance. */
    public JsonObject homeCard(JsonObject p, LocalDate from, LocalDate to, int guests, Double lat, Double lng) {
        int price = J.i(p, "Price");
        JsonObject o = base(p);
        List<JsonObject> topBadges = new ArrayList<>(), bottomBadges = new ArrayList<>(), prices = new ArrayList<>();
        if (ready(p)) topBadges.add(badge("رزرو آنی", "#2e7d32"));
        if (lastSecond(p)) topBadges.add(badge("لحظه آخری", "#c62828"));
        if (J.i(p, "Discount") > 0) bottomBadges.add(badge(J.i(p, "Discount") + "% تخفیف", "#8621c7"));
        if (from != null && to != null && to.isAfter(from)) {
            for (LocalDate x = from; x.isBefore(to); x = x.plusDays(1))
                prices.add(J.o("TitleText", J.persian(x), "ValueText", money(discounted(p, nightPrice(p, x))) + " " + J.s(d.settings(), "Currency"),
                        "Type", 1, "Bold", false, "ColorTitle", "#555555", "ColorValue", "#222222", "IsCloseAble", false));
            long total = total(p, from, to, Math.max(guests, 1));
            o.addProperty("Price2", total);
            o.addProperty("PrePrice2", "جمع " + (to.toEpochDay() - from.toEpochDay()) + " شب");
            o.addProperty("PastPrice2", J.i(p, "Discount") > 0 ? money(total * 100 / (100 - J.i(p, "Discount"))) : "");
        } else {
            prices.add(J.o("TitleText", "شب های عادی", "ValueText", money(discounted(p, price)), "Type", 1, "Bold", false,
                    "ColorTitle", "#555555", "ColorValue", "#222222", "IsCloseAble", false));
            if (J.i(p, "WeekendPrice") > 0)
                prices.add(J.o("TitleText", "آخر هفته", "ValueText", money(discounted(p, J.i(p, "WeekendPrice"))), "Type", 1, "Bold", false,
                        "ColorTitle", "#555555", "ColorValue", "#222222", "IsCloseAble", false));
        }
        if (J.i(p, "ExtraGuestPrice") > 0)
            prices.add(J.o("TitleText", "هر نفر اضافه", "ValueText", money(J.i(p, "ExtraGuestPrice")), "Type", 2, "Bold", false,
                    "ColorTitle", "#555555", "ColorValue", "#222222", "IsCloseAble", false));
        List<JsonObject> gallery = new ArrayList<>();
        for (int k = 0; k < J.arr(p, "Images").size(); k++) gallery.add(J.o("ImagePath", image(p, k)));
        o.add("PriceList", J.tree(prices));
        o.add("TopBadge", J.tree(topBadges));
        o.add("BottomBadge", J.tree(bottomBadges));
        o.add("ImageGallery", J.tree(gallery));
        o.add("MainFeatures", J.tree(mainFeatures(p)));
        o.addProperty("PrePrice", "هر شب از");
        o.addProperty("PastPrice", J.i(p, "Discount") > 0 ? money(price) : "");
        o.addProperty("TypePrice", "هر شب");
        o.addProperty("CountGuest", J.i(p, "Capacity"));
        o.addProperty("CountRoom", J.i(p, "CountRoom"));
        o.addProperty("CountSingleBed", J.i(p, "CountSingleBed"));
        o.addProperty("CountTwoBed", J.i(p, "CountTwoBed"));
        o.addProperty("HostName", hostName(p));
        o.addProperty("Lat", J.s(p, "Lat"));
        o.addProperty("Lng", J.s(p, "Lng"));
        o.addProperty("MoreInfo", J.s(p, "ShortDescription"));
        o.addProperty("PreImage", "");
        o.addProperty("Video", s.url(J.s(p, "Video")));
        o.addProperty("VideoThumbnail", J.has(p, "Video") ? image(p, 0) : "");
        o.addProperty("HasVideo", J.has(p, "Video"));
        o.addProperty("ReserveCount", String.valueOf(J.i(p, "ReserveCount")));
        o.addProperty("BackgroundStrip", "");
        o.addProperty("TextStrip", "");
        o.addProperty("Distance", lat == null ? "" : String.format("%.1f کیلومتر", km(lat, lng, J.d(p, "Lat"), J.d(p, "Lng"))));
        return o;
    }

    /** Fields every card kind shares (ListProduct, ListProductslider, ListProducth). */
    public JsonObject base(JsonObject p) {
        int price = price(p);
        boolean full = J.i(p, "TypeProduct") != HOME && price == 0;
        return J.o("Id", J.i(p, "Id"), "Name", J.s(p, "Name"), "CityName", city(p), "StateName", state(p), "Region", region(p),
                "UrlImage", image(p, 0), "UrlImage2", image(p, 1), "CommentCount", String.valueOf(comments(p, 1)),
                "Rate", num(rate(p)), "Price", price, "PriceWithDiscount", discounted(p, price),
                "IsDiscount", J.i(p, "Discount") > 0 && !full, "Discount", J.i(p, "Discount") > 0 ? J.i(p, "Discount") + "%" : "",
                "BadgeText", lastSecond(p) ? "لحظه آخری" : "", "BadgeImage", lastSecond(p) ? s.url("files/badge-lastsecond.svg") : "",
                "TypePrice", J.i(p, "TypeProduct") == HOME ? "هر شب" : "هر نفر", "PrePrice", "از");
    }

    /** A tour or experience card (ListProduct). */
    public JsonObject card(JsonObject p) {
        JsonObject o = base(p);
        o.addProperty("Status", price(p) == 0 ? "ظرفیت تکمیل" : "");
        JsonObject src = d.byId("Cities", J.i(p, "SourceCityId"));
        o.addProperty("Location", src == null ? city(p) : J.s(src, "Name") + " به " + city(p));
        return o;
    }

    /** A slider card (ListProductslider). */
    public JsonObject sliderCard(JsonObject p) {
        JsonObject o = base(p);
        o.addProperty("Status", price(p) == 0 && J.i(p, "TypeProduct") != HOME ? "ظرفیت تکمیل" : "");
        o.addProperty("IsCapacity", price(p) > 0 || J.i(p, "TypeProduct") == HOME);
        o.addProperty("DesCityName", city(p));
        return o;
    }

    /** Capacity, rooms, beds and area as MainFeature rows (NameAttribute, Value, IconPath). */
    public List<JsonObject> mainFeatures(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        String[][] f = J.i(p, "TypeProduct") == HOME
                ? new String[][]{{"Capacity", "ظرفیت", "نفر"}, {"CountRoom", "اتاق", "خواب"}, {"CountTwoBed", "تخت دونفره", "عدد"}, {"Area", "متراژ", "متر"}}
                : new String[][]{{"Capacity", "ظرفیت", "نفر"}, {"Duration", "مدت", "روز"}};
        for (String[] x : f)
            if (J.i(p, x[0]) > 0)
                l.add(J.o("NameAttribute", x[1], "Value", J.i(p, x[0]) + " " + x[2], "IconPath", s.url("files/feature-" + x[0].toLowerCase() + ".svg")));
        return l;
    }
}
