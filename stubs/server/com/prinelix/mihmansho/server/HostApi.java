// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: the host's side (listings, prices,
// calendars, sub-products, last-second and instant booking, the add/edit listing form), photo galleries and documents.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Getdocuments;
import com.prinelix.mihmansho.Model.Getdocumenttypes;
import com.prinelix.mihmansho.Model.Managemodel;
import com.prinelix.mihmansho.Model.Managemodelac;
import com.prinelix.mihmansho.Model.ResponseDefault;
import com.prinelix.mihmansho.Model.ResponseGallery;
import com.prinelix.mihmansho.Model.ResponseUploadImage;
import com.prinelix.mihmansho.Model.Responseupdatehome;
import com.prinelix.mihmansho.Model.SaveDocuments;
import com.prinelix.mihmansho.server.StandInServer.Fail;
import com.prinelix.mihmansho.server.StandInServer.Raw;
import com.prinelix.mihmansho.server.StandInServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part 4. Prices the host types are in thousands of the currency, as the app's forms read them out; the data keeps
 * whole amounts. A home's day prices and blocked days live in its Calendar, its price periods in Periods and its
 * specific-day prices in SpecificDays (read by {@link Products#nightPrice}); a tour's or experience's dates are its
 * sub-products (Closed when the host stops taking reservations). Gallery holds listing photos (Type 1) and request
 * photos (Type 4); uploads wait for review (Status false).
 */
public class HostApi {
    private final StandInServer s;
    private final Data d;
    private final Products p;

    HostApi(StandInServer server) {
        s = server;
        d = server.data();
        p = new Products(server);
        for (JsonObject x : d.list("Products"))
            for (JsonElement e : J.arr(x, "Images")) d.add("Gallery", J.o("SourceId", J.i(x, "Id"), "Type", 1, "Path", e.getAsString(), "Status", true));
        s.on("filterandsearchproduct", Managemodel.class, this::listings);
        s.on("LastSecondHome", General.class, this::lastSecond);
        s.on("ReserveReady", General.class, this::ready);
        s.on("getsubproducts", Managemodelac.class, this::subProducts);
        s.on("updatereserve", General.class, q -> {
            date(q).addProperty("Closed", !q.b("reserve"));
            return J.o("errorDescription", q.b("reserve") ? "رزرو این تاریخ باز شد" : "رزرو این تاریخ بسته شد");
        });
        s.on("updatecountpeople", General.class, q -> {
            JsonObject t = date(q);
            if (q.i("count", -1) < Math.max(J.i(t, "Reserved"), 1))
                throw new Fail(1, "ظرفیت نمی تواند کمتر از " + Math.max(J.i(t, "Reserved"), 1) + " نفر باشد");
            t.addProperty("Capacity", q.i("count", 0));
            return J.o("errorDescription", "ظرفیت به " + q.i("count", 0) + " نفر تغییر کرد");
        });
        s.on("updateremaincapacity", General.class, q -> {
            JsonObject t = date(q);
            if (q.i("count", -1) < 0 || q.i("count", 0) > J.i(t, "Capacity"))
                throw new Fail(1, "ظرفیت باقیمانده باید بین ۰ و " + J.i(t, "Capacity") + " نفر باشد");
            t.addProperty("Reserved", J.i(t, "Capacity") - q.i("count", 0));
            return J.o("errorDescription", "ظرفیت باقیمانده به " + q.i("count", 0) + " نفر تغییر کرد");
        });
        s.on("UpdateHomePrice", Responseupdatehome.class, this::homePrices);
        s.on("UpdateHomeSpecificDayPrice", Responseupdatehome.class, this::specificDays);
        s.on("EditPricesCalendar", General.class, q -> prices(q, q.all("Dates")));
        s.on("EditPriceCalendar", General.class, q -> prices(q, q.all("Date")));
        s.on("ReserveDates", General.class, q -> {
            JsonObject body = new JsonParser().parse(q.s("Dates")).getAsJsonObject(), x = mine(q, J.i(body, "ProductId"));
            for (JsonObject day : J.objs(body, "Dates")) block(x, J.s(day, "Date"), J.b(day, "IsReserve"));
            return J.o("errorDescription", "تغییرات رزرو ثبت شد");
        });
        s.on("ReserveDate", General.class, q -> {
            block(mine(q, q.i("ProductId", 0)), q.s("Date"), q.i("Status", 0) == 1);
            return J.o("errorDescription", q.i("Status", 0) == 1 ? "این روز رزرو شده ثبت شد" : "این روز آزاد شد");
        });
        s.on("DefaultPriceHome", ResponseDefault.class, q -> {
            JsonObject x = mine(q, q.i("ProductId", 0));
            LocalDate day = day(q.s("Date"));
            JsonObject c = p.day(x, day);
            if (c != null) {
                c.remove("Price");
                c.remove("ExtraGuestPrice");
            }
            return J.o("Price", p.nightPrice(x, day) / 1000, "AddedPrice", p.extraGuestPrice(x, day) / 1000);
        });
        s.on("getdocumenttypes", Getdocumenttypes.class, q -> {
            q.needUser();
            return J.o("DocumentTypeList", J.map(d.list("DocumentTypes"), t -> J.o("Id", J.i(t, "Id"), "Name", J.s(t, "Name"))));
        });
        s.on("getdocuments", Getdocuments.class, q -> {
            JsonObject u = q.needUser();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : d.list("Documents"))
                if (J.i(x, "UserId") == J.i(u, "Id")) l.add(J.o("Id", J.i(x, "Id"), "DocumentType", d.name("DocumentTypes", J.i(x, "Type"))
                        + (J.s(x, "Name").isEmpty() ? "" : " " + J.s(x, "Name"))));
            return J.o("DocumentList", l, "VerifyCodeMeli", J.b(u, "VerifyCodeMeli"), "VerifyAddress", J.b(u, "VerifyAddress"),
                    "VerifyEmail", J.b(u, "VerifyEmail"), "VerifyMobile", !J.s(u, "Mobile").isEmpty());
        });
        s.on("savedocuments", SaveDocuments.class, this::saveDocument);
        s.on("removedocument", General.class, q -> {
            d.remove("Documents", document(q));
            return J.o("errorDescription", "مدرک حذف شد");
        });
        s.on("document", Object.class, q -> {
            String path = J.s(document(q), "Path");
            return new Raw(path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", d.files().get(path.substring("files/".length())), null);
        });
        s.on("getgallery", ResponseGallery.class, q -> {
            JsonObject x = source(q, q.i("Sourceid", 0), q.i("type", 1));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : d.list("Gallery"))
                if (J.i(g, "SourceId") == q.i("Sourceid", 0) && J.i(g, "Type") == q.i("type", 1))
                    l.add(J.o("Id", J.i(g, "Id"), "ImageUrl", s.url(J.s(g, "Path")), "Status", J.b(g, "Status")));
            return J.o("Title", J.s(x, "Name"), "Gallery", l);
        });
        s.on("SaveImageGallery", ResponseUploadImage.class, q -> upload(q, q.i("ProductId", 0), 1));
        s.on("SaveImageRequest", ResponseUploadImage.class, q -> upload(q, q.i("RequestId", 0), 4));
        s.on("RemoveImageGallery", General.class, q -> {
            JsonObject g = d.byId("Gallery", q.i("Id", 0));
            if (g == null) throw new Fail(1, "تصویر یافت نشد");
            JsonObject x = source(q, J.i(g, "SourceId"), J.i(g, "Type"));
            d.remove("Gallery", g);
            if (J.i(g, "Type") == 1) J.arr(x, "Images").remove(J.tree(J.s(g, "Path")));
            return J.o("errorDescription", "تصویر حذف شد");
        });
        s.on("savelogm", General.class, q -> {
            d.add("UploadLogs", J.o("Username", q.s("Username"), "Error", q.s("Error"), "Success", q.b("Success"), "Number", q.i("Number", 0),
                    "Date", d.today().toString()));
            return J.o("errorDescription", "");
        });
        s.on("CheckLogin", Object.class, this::checkLogin);
        s.page("listing", this::listingForm);
    }

    /** The caller's listing, or 1001 without a login and an error when it is someone else's. */
    private JsonObject mine(Req q, int id) {
        JsonObject u = q.needUser(), x = d.product(id);
        if (x == null || J.i(x, "HostId") != J.i(u, "Id")) throw new Fail(1, "این مورد در فهرست شما یافت نشد");
        return x;
    }

    private static LocalDate day(String date) {
        LocalDate day = J.date(date);
        if (day == null) throw new Fail(1, "تاریخ نامعتبر است: " + date);
        return day;
    }

    /** Help pages double as rules: the app shows a rule once per id (its place in Help). */
    private int rule(String page) {
        List<JsonObject> help = d.list("Help");
        for (int k = 0; k < help.size(); k++) if (J.s(help.get(k), "Page").equals(page)) return k + 1;
        return 0;
    }

    private int requests(JsonObject x, boolean pending) {
        int n = 0;
        for (JsonObject r : d.list("Requests")) if (J.i(r, "ProductId") == J.i(x, "Id") && (!pending || J.i(r, "Status") == 1)) n++;
        return n;
    }

    private Object listings(Req q) {
        int uid = J.i(q.needUser(), "Id"), type = q.i("typeproduct", Products.HOME), cat = q.i("catid", 1), status = q.i("status", 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject x : d.list("Products"))
            if (J.i(x, "HostId") == uid && J.i(x, "TypeProduct") == type && (cat <= 1 || p.categories(x).contains(cat))
                    && (status <= 0 || J.i(x, "Status") == status) && (J.s(x, "Name") + " " + J.i(x, "Id")).contains(q.s("q")))
                all.add(x);
        int page = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        return J.o("List", J.map(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)), this::card),
                "HasPageNext", all.size() > page * size);
    }

    /** A managed listing's card (Model.List). */
    private JsonObject card(JsonObject x) {
        boolean home = J.i(x, "TypeProduct") == Products.HOME;
        JsonObject last = J.obj(x, "LastSecond"), ready = J.obj(x, "ReadyReserve");
        LocalDate added = J.has(x, "Date") ? J.date(J.s(x, "Date")) : J.date(J.s(p.host(x), "Date"));
        JsonObject o = J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"), "CityName", p.city(x), "StateName", p.state(x), "Region", p.region(x),
                "CategoryName", d.name("Categories", J.i(x, "CategoryId")), "Status", J.i(x, "Status"), "StatusName", d.name("ProductStatuses", J.i(x, "Status")),
                "DateInsert", added.toString(), "DateInsetPersian", J.persian(added), "UrlImage", p.image(x, 0), "UrlImage2", p.image(x, 1),
                "CountRegister", requests(x, false), "CountNewRegister", requests(x, true), "UrlCalendar", "", "UrlEdit", "", "UrlImageGallery", "",
                "ShowImageGallery", true, "ShowDetails", J.i(x, "Status") == 1, "ShowCalendar", true, "ShowDiscount", false, "ShowRequest", true,
                "ShowInstant", home, "ShowLastSecond", home, "ShowAddedGuestLastSecond", home && J.i(x, "Capacity") > J.i(x, "BaseCapacity"),
                "IsLastSecond", J.b(last, "Active"), "LastSecondPrice", J.i(last, "Price") / 1000, "LastSecondAddedGuestPrice", J.i(last, "AddedGuestPrice") / 1000,
                "LastSecondRuleId", rule("LastSecond"), "LastSecondRule", "LastSecond", "ReserveReadyRuleId", rule("ReserveReady"), "ReserveReadyRule", "ReserveReady");
        readyDates(o, ready);
        return o;
    }

    /** Instant booking's dates (null while it is off, which the app reads as off); no start date means from today, no end date open. */
    private void readyDates(JsonObject o, JsonObject ready) {
        if (!J.b(ready, "Active")) return;
        LocalDate from = J.has(ready, "StartDate") ? J.date(J.s(ready, "StartDate")) : d.today(), to = J.date(J.s(ready, "EndDate"));
        o.addProperty("ReserveReadyStartDate", from.toString());
        o.addProperty("ReserveReadyEndDate", to == null ? "" : to.toString());
        o.addProperty("persianReserveReadyStartDate", J.persian(from));
        o.addProperty("persianReserveReadyEndDate", to == null ? "" : J.persian(to));
        o.addProperty("ReserveReadyMinDay", Math.max(J.i(ready, "MinDay"), 1));
    }

    private Object lastSecond(Req q) {
        JsonObject x = mine(q, q.i("ProductId", 0));
        if (J.i(x, "TypeProduct") != Products.HOME) throw new Fail(1, "رزرو لحظه آخری فقط برای اقامتگاه هاست");
        if (!q.b("Active")) {
            x.add("LastSecond", J.o("Active", false));
            return J.o("errorDescription", "رزرو لحظه آخری غیر فعال شد");
        }
        int price = q.i("Price", 0) * 1000;
        if (price <= 0) throw new Fail(1, "قیمت لحظه آخری را وارد کنید");
        if (p.reserved(x, d.today())) throw new Fail(1, "این اقامتگاه امشب رزرو شده است");
        JsonElement old = x.remove("LastSecond");
        int tonight = p.nightPrice(x, d.today());
        if (price >= tonight) {
            if (old != null) x.add("LastSecond", old);
            throw new Fail(1, "قیمت لحظه آخری باید کمتر از قیمت امشب (" + Products.money(tonight / 1000) + " هزار تومان) باشد");
        }
        x.add("LastSecond", J.o("Active", true, "Price", price, "AddedGuestPrice", q.i("AddedGuestPrice", 0) * 1000, "Date", d.today().toString()));
        return J.o("errorDescription", "رزرو لحظه آخری برای امشب فعال شد");
    }

    private Object ready(Req q) {
        JsonObject x = mine(q, q.i("ProductId", 0));
        if (!q.b("Active")) {
            x.add("ReadyReserve", J.o("Active", false));
            return J.o("errorDescription", "رزرو آنی غیر فعال شد");
        }
        LocalDate from = J.date(q.s("StartDate")), to = J.date(q.s("EndDate"));
        if (from == null || to == null) throw new Fail(1, "لطفا تاریخ شروع و پایان را وارد کنید");
        if (to.isBefore(from) || to.isBefore(d.today())) throw new Fail(1, "تاریخ پایان باید بعد از تاریخ شروع و امروز باشد");
        x.add("ReadyReserve", J.o("Active", true, "StartDate", from.toString(), "EndDate", to.toString(), "MinDay", Math.max(q.i("MinDay", 1), 1)));
        return J.o("errorDescription", "رزرو آنی از " + J.persian(from) + " تا " + J.persian(to) + " فعال شد");
    }

    private Object subProducts(Req q) {
        JsonObject x = mine(q, q.i("id", 0)), last = J.obj(x, "LastSecond");
        List<JsonObject> subs = new ArrayList<>(), specific = new ArrayList<>();
        if (J.i(x, "TypeProduct") == Products.HOME) {
            subs.add(homeSub(x, x, J.i(x, "Id"), "قیمت پایه", d.today(), d.today().plusYears(1)));
            for (JsonObject o : J.objs(x, "Periods"))
                subs.add(homeSub(x, o, J.i(o, "Id"), "دوره قیمت", J.date(J.s(o, "StartDate")), J.date(J.s(o, "EndDate"))));
            for (JsonObject o : J.objs(x, "SpecificDays"))
                specific.add(J.o("Id", J.i(o, "Id"), "ProductId", J.i(x, "Id"), "Type", 2, "DayOfWeek", J.i(o, "DayOfWeek"),
                        "StartDate", J.persian(J.date(J.s(o, "StartDate"))), "EndDate", J.persian(J.date(J.s(o, "EndDate"))),
                        "Price", J.i(o, "Price"), "PriceAddedGuest", J.i(o, "PriceAddedGuest")));
        } else for (JsonObject t : p.dates(x)) {
            boolean tour = J.i(x, "TypeProduct") == Products.TOUR;
            LocalDate from = J.date(J.s(t, "Date")), to = from.plusDays(Math.max(J.i(x, "Duration"), 1) - 1);
            JsonObject o = J.o("Id", J.i(t, "Id"), "Name", J.s(x, "Name"), "StartDate", from.toString(), "EndDate", to.toString(),
                    "persianStartDate", J.persian(from), "persianEndDate", J.persian(to), "TypeProduct", J.i(x, "TypeProduct"),
                    "TypeProductName", tour ? "تور" : "تجربه", "CountPeople", J.i(t, "Capacity"), "CountAvailable", J.i(t, "Capacity") - J.i(t, "Reserved"),
                    "CountSaled", J.i(t, "Reserved"), "Reserve", !J.b(t, "Closed"), "UrlImage", p.image(x, 0), "TypePrice", "هر نفر");
            if (tour) o.add("TourPrice", J.o("AdultPrice", J.i(t, "Price"), "ChildrenPrice", J.has(t, "ChildPrice") ? J.i(t, "ChildPrice") : J.i(t, "Price"),
                    "InfantPrice", J.i(t, "InfantPrice"), "DepositPrice", J.i(x, "DepositPrice")));
            else o.add("ExperiencePrice", J.o("Price", J.i(t, "Price")));
            subs.add(o);
        }
        JsonObject o = J.o("ProductName", J.s(x, "Name"), "SubProducts", subs, "SpecificDays", specific, "IsLastSecond", J.b(last, "Active"),
                "LastSecondPrice", J.i(last, "Price") / 1000, "LastSecondAddedGuestPrice", J.i(last, "AddedGuestPrice") / 1000,
                "ShowAddedGuestLastSecond", J.i(x, "Capacity") > J.i(x, "BaseCapacity"));
        readyDates(o, J.obj(x, "ReadyReserve"));
        return o;
    }

    /** A home's price set (the home itself or one of its Periods) as a sub-product with its HomePrice. */
    private JsonObject homeSub(JsonObject x, JsonObject o, int id, String name, LocalDate from, LocalDate to) {
        LocalDate today = d.today();
        int fri = Products.weekPrice(o, today.with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY)));
        JsonObject price = J.o("SaturdayToTuesdayPrice", J.i(o, "Price"), "WednesdayPrice", Products.weekPrice(o, today.with(TemporalAdjusters.nextOrSame(DayOfWeek.WEDNESDAY))),
                "ThursdayPrice", Products.weekPrice(o, today.with(TemporalAdjusters.nextOrSame(DayOfWeek.THURSDAY))), "FridayPrice", fri,
                "HolidayPrice", J.i(o, "HolidayPrice") > 0 ? J.i(o, "HolidayPrice") : fri,
                "AddedGuestPrice", J.has(o, "ExtraGuestPrice") ? J.i(o, "ExtraGuestPrice") : J.i(x, "ExtraGuestPrice"),
                "DepositPrice", J.has(o, "DepositPrice") ? J.i(o, "DepositPrice") : J.i(x, "DepositPrice"));
        return J.o("Id", id, "Name", name, "StartDate", from.toString(), "EndDate", to.toString(), "persianStartDate", J.persian(from),
                "persianEndDate", J.persian(to), "TypeProduct", Products.HOME, "TypeProductName", "اقامتگاه", "HomePrice", price,
                "ShowAddedGuestPrice", J.i(x, "Capacity") > J.i(x, "BaseCapacity"), "ShowDepositPrice", true, "Reserve", true,
                "CountPeople", J.i(x, "Capacity"), "CountAvailable", J.i(x, "Capacity"), "UrlImage", p.image(x, 0), "TypePrice", "هر شب");
    }

    /** A date (sub-product) of one of the caller's tours or experiences. */
    private JsonObject date(Req q) {
        int uid = J.i(q.needUser(), "Id");
        for (JsonObject x : d.list("Products"))
            if (J.i(x, "HostId") == uid) for (JsonObject t : J.objs(x, "Dates")) if (J.i(t, "Id") == q.i("subproductid", 0)) return t;
        throw new Fail(1, "این تاریخ در فهرست شما یافت نشد");
    }

    /** UpdateHomePrice: data = {ProductId, SubProducts: [{Id (the home's own id, a period's, or 0 for a new period), dates, prices}]}. */
    private Object homePrices(Req q) {
        JsonObject data = new JsonParser().parse(q.s("data")).getAsJsonObject(), x = mine(q, J.i(data, "ProductId"));
        for (JsonObject sp : J.objs(data, "SubProducts")) {
            if (J.i(sp, "SaturdayToTuesdayPrice") <= 0) throw new Fail(1, "قیمت شنبه تا سه شنبه را وارد کنید");
            JsonObject o = J.i(sp, "Id") == J.i(x, "Id") ? x : null;
            for (JsonObject per : J.objs(x, "Periods")) if (J.i(per, "Id") == J.i(sp, "Id")) o = per;
            if (o == null && J.i(sp, "Id") != 0) throw new Fail(1, "این دوره قیمت یافت نشد");
            if (o != x) {
                LocalDate from = J.date(J.s(sp, "StartDate")), to = J.date(J.s(sp, "EndDate"));
                if (from == null || to == null || to.isBefore(from)) throw new Fail(1, "تاریخ شروع و پایان دوره را درست وارد کنید");
                if (o == null) J.arr(x, "Periods").add(o = J.o("Id", J.i(x, "Id") * 1000 + J.arr(x, "Periods").size() + 1));
                o.addProperty("StartDate", from.toString());
                o.addProperty("EndDate", to.toString());
            }
            o.addProperty("Price", J.i(sp, "SaturdayToTuesdayPrice"));
            o.addProperty("WednesdayPrice", J.i(sp, "WednesdayPrice"));
            o.addProperty("WeekendPrice", J.i(sp, "ThursdayPrice"));
            o.addProperty("FridayPrice", J.i(sp, "FridayPrice"));
            o.addProperty("HolidayPrice", J.i(sp, "PeekPrice"));
            if (J.has(sp, "AddedGuestPrice")) o.addProperty("ExtraGuestPrice", J.i(sp, "AddedGuestPrice"));
            if (J.has(sp, "DepositPrice")) o.addProperty("DepositPrice", J.i(sp, "DepositPrice"));
        }
        return J.o("errorDescription", "قیمت ها ثبت شد");
    }

    /** UpdateHomeSpecificDayPrice: data = {ProductId, SpecificDay: [...]}, the whole list, which replaces the home's. */
    private Object specificDays(Req q) {
        JsonObject data = new JsonParser().parse(q.s("data")).getAsJsonObject(), x = mine(q, J.i(data, "ProductId"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject sd : J.objs(data, "SpecificDay")) {
            LocalDate from = J.date(J.s(sd, "StartDate")), to = J.date(J.s(sd, "EndDate"));
            if (from == null || to == null || to.isBefore(from)) throw new Fail(1, "تاریخ شروع و پایان روز ویژه " + (l.size() + 1) + " را درست وارد کنید");
            if (J.i(sd, "Price") <= 0) throw new Fail(1, "قیمت روز ویژه " + (l.size() + 1) + " را وارد کنید");
            l.add(J.o("Id", l.size() + 1, "DayOfWeek", J.i(sd, "DayOfWeek"), "StartDate", from.toString(), "EndDate", to.toString(),
                    "Price", J.i(sd, "Price"), "PriceAddedGuest", J.i(sd, "PriceAddedGuest")));
        }
        x.add("SpecificDays", J.tree(l));
        return J.o("errorDescription", "قیمت روزهای ویژه ثبت شد");
    }

    private JsonObject calendarDay(JsonObject x, LocalDate day) {
        if (J.obj(x, "Calendar") == null) x.add("Calendar", new JsonObject());
        if (p.day(x, day) == null) J.obj(x, "Calendar").add(day.toString(), new JsonObject());
        return p.day(x, day);
    }

    /** EditPricesCalendar / EditPriceCalendar: the day prices, in thousands. */
    private Object prices(Req q, List<String> dates) {
        JsonObject x = mine(q, q.i("ProductId", 0));
        int price = q.i("Price", 0) * 1000, added = q.i("AddedGuestPrice", 0) * 1000;
        if (price <= 0) throw new Fail(1, "قیمت را وارد کنید");
        if (dates.isEmpty()) throw new Fail(1, "روزی انتخاب نشده است");
        List<LocalDate> days = new ArrayList<>();
        for (String t : dates) days.add(day(t));
        for (LocalDate day : days) {
            JsonObject c = calendarDay(x, day);
            c.addProperty("Price", price);
            if (added > 0) c.addProperty("ExtraGuestPrice", added);
        }
        return J.o("errorDescription", "قیمت " + days.size() + " روز تغییر کرد");
    }

    /** Blocks or frees a day; a day a guest's request holds (RequestId) stays. */
    private void block(JsonObject x, String date, boolean reserved) {
        LocalDate day = day(date);
        if (!reserved && J.l(p.day(x, day), "RequestId") > 0) throw new Fail(1, J.persian(day) + " با درخواست میهمان رزرو شده و آزاد نمی شود");
        calendarDay(x, day).addProperty("Reserved", reserved);
    }

    private Object saveDocument(Req q) {
        JsonObject u = q.needUser();
        if (d.byId("DocumentTypes", q.i("DocumentType", 0)) == null) throw new Fail(1, "لطفا نوع مدرک را انتخاب کنید");
        byte[] b = q.s("Document").isEmpty() ? new byte[0] : Base64.getMimeDecoder().decode(q.s("Document"));
        if (b.length == 0) throw new Fail(1, "لطفا تصویر مدرک را انتخاب کنید");
        boolean pdf = new String(b, 0, Math.min(4, b.length), StandardCharsets.ISO_8859_1).equals("%PDF");
        d.add("Documents", J.o("UserId", J.i(u, "Id"), "Type", q.i("DocumentType", 0), "Name", q.s("name"),
                "Path", d.saveFile("document", pdf ? "pdf" : "jpg", b), "Date", d.today().toString()));
        return J.o("errorDescription", "مدرک شما ارسال شد و پس از بررسی تایید می شود");
    }

    private JsonObject document(Req q) {
        JsonObject u = q.needUser(), x = d.byId("Documents", q.i("id", 0));
        if (x == null || J.i(x, "UserId") != J.i(u, "Id")) throw new Fail(1, "مدرک یافت نشد");
        return x;
    }

    /** A gallery's owner: the caller's listing (type 1), or a request the caller made or hosts (type 4). */
    private JsonObject source(Req q, int id, int type) {
        if (type == 1) return mine(q, id);
        JsonObject u = q.needUser(), r = d.byId("Requests", id), x = r == null ? null : d.product(J.i(r, "ProductId"));
        if (r == null || J.i(r, "UserId") != J.i(u, "Id") && (x == null || J.i(x, "HostId") != J.i(u, "Id")))
            throw new Fail(1, "درخواست یافت نشد");
        return J.o("Name", "تصاویر درخواست " + id);
    }

    private Object upload(Req q, int sourceId, int type) {
        source(q, sourceId, type);
        List<byte[]> images = q.files("Image");
        if (images.isEmpty()) throw new Fail(1, "تصویری ارسال نشده است");
        for (byte[] b : images)
            d.add("Gallery", J.o("SourceId", sourceId, "Type", type, "Path", d.saveFile("gallery", "jpg", b), "Status", false, "UserId", q.userId()));
        return J.o("errorDescription", images.size() + " تصویر ارسال شد و پس از بررسی نمایش داده می شود");
    }

    /** The site's login link: the token opens the page returnUrl names (the listing form for /Account/Home/New...). */
    private Object checkLogin(Req q) {
        if (d.userByToken(q.s("token")) == null) throw new Fail(1001, "لطفا دوباره وارد حساب کاربری خود شوید");
        Matcher m = Pattern.compile("/Account/Home/New(Tour|Experience)?(?:/(\\d+))?", Pattern.CASE_INSENSITIVE).matcher(q.s("returnUrl"));
        String to = m.matches() ? "web/listing?type=" + ("Tour".equalsIgnoreCase(m.group(1)) ? 3 : m.group(1) == null ? 1 : 2)
                + "&id=" + (m.group(2) == null ? "0" : m.group(2)) : "web" + q.s("returnUrl");
        return new Raw("text/plain", new byte[0], s.url(to) + (to.contains("?") ? "&" : "?") + "token=" + q.s("token"));
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The add/edit listing form; posting it saves the listing, new ones waiting for review (Status 2). */
    private String listingForm(Req q) {
        JsonObject u = d.userByToken(q.s("token")), x = d.product(q.i("id", 0));
        if (u == null || x != null && J.i(x, "HostId") != J.i(u, "Id")) return "<html><body><p>لطفا دوباره وارد شوید</p></body></html>";
        int type = x == null ? q.i("type", Products.HOME) : J.i(x, "TypeProduct");
        String error = "";
        if (q.has("Name")) {
            JsonObject city = d.byId("Cities", q.i("CityId", 0)), cat = d.byId("Categories", q.i("CategoryId", 0));
            if (city == null || cat == null || J.i(cat, "TypeProduct") != type) error = "شهر و دسته بندی را انتخاب کنید";
            else if (q.i("Price", 0) <= 0 || q.i("Capacity", 0) <= 0) error = "قیمت و ظرفیت را وارد کنید";
            else {
                if (x == null) x = d.add("Products", J.o("TypeProduct", type, "Status", 2, "HostId", J.i(u, "Id"), "Date", d.today().toString(), "Images", new ArrayList<>()));
                for (String k : new String[]{"Name", "Address", "Description"}) x.addProperty(k, q.s(k));
                for (String k : new String[]{"CityId", "CategoryId", "Price", "Capacity"}) x.addProperty(k, q.i(k, 0));
                x.addProperty("BaseCapacity", J.has(x, "BaseCapacity") ? J.i(x, "BaseCapacity") : q.i("Capacity", 0));
                x.addProperty("ShortDescription", q.s("Description"));
                return "<html dir=\"rtl\"><body><p>" + esc(J.s(x, "Name")) + " ثبت شد و پس از بررسی نمایش داده می شود</p></body></html>";
            }
        }
        StringBuilder b = new StringBuilder("<html dir=\"rtl\"><head><meta charset=\"utf-8\"></head><body><form method=\"post\">")
                .append("<p>").append(esc(error)).append("</p><input type=\"hidden\" name=\"token\" value=\"").append(esc(q.s("token")))
                .append("\"><input type=\"hidden\" name=\"type\" value=\"").append(type).append("\"><input type=\"hidden\" name=\"id\" value=\"")
                .append(x == null ? 0 : J.i(x, "Id")).append("\">");
        for (String k : new String[]{"Name", "Address", "Description", "Price", "Capacity"})
            b.append("<label>").append(k).append(" <input name=\"").append(k).append("\" value=\"").append(x == null ? "" : esc(J.s(x, k))).append("\"></label>");
        b.append("<select name=\"CityId\">");
        for (JsonObject c : d.list("Cities")) b.append("<option value=\"").append(J.i(c, "Id")).append("\">").append(esc(J.s(c, "Name"))).append("</option>");
        b.append("</select><select name=\"CategoryId\">");
        for (JsonObject c : d.list("Categories"))
            if (J.i(c, "TypeProduct") == type) b.append("<option value=\"").append(J.i(c, "Id")).append("\">").append(esc(J.s(c, "Name"))).append("</option>");
        return b.append("</select><button type=\"submit\">ثبت</button></form></body></html>").toString();
    }
}
