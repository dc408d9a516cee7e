// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: calendars, prices, reservation
// requests, payments through a bank gateway stand-in (a page that takes no money), transactions and settlements.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Model.Calprice;
import com.prinelix.mihmansho.Model.Calpricehome;
import com.prinelix.mihmansho.Model.CountMonth.ResponseCountMonth;
import com.prinelix.mihmansho.Model.Detailrequest;
import com.prinelix.mihmansho.Model.Getcalendar;
import com.prinelix.mihmansho.Model.Getroom;
import com.prinelix.mihmansho.Model.Payerbanklist;
import com.prinelix.mihmansho.Model.Payment;
import com.prinelix.mihmansho.Model.Paymentuser;
import com.prinelix.mihmansho.Model.ResponseCancelByGuest;
import com.prinelix.mihmansho.Model.ResponseCredit;
import com.prinelix.mihmansho.Model.Requestview;
import com.prinelix.mihmansho.Model.Responsediscount;
import com.prinelix.mihmansho.Model.Responsegetfilterrequest;
import com.prinelix.mihmansho.Model.Responsetasvie;
import com.prinelix.mihmansho.Model.Responsethreemonth;
import com.prinelix.mihmansho.Model.Userrequest;
import com.prinelix.mihmansho.Model.UserrequestCurrent;
import com.prinelix.mihmansho.Model.requesttour;
import com.prinelix.mihmansho.Model.responserequesturl;
import com.prinelix.mihmansho.server.StandInServer.Fail;
import com.prinelix.mihmansho.server.StandInServer.Req;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part 3 (booking). A request (Requests) holds a home's nights [Date, EndDate) in its Calendar (RequestId) or places on
 * a tour's or experience's date (SubProductId). Status 1 waits for the host, 2 is approved and waits for payment,
 * 3 paid, 4 rejected, 5 cancelled. Total is what is left to pay after discounts and coupon; the wallet (Credit) pays
 * it when it covers it, else the bank gateway. Payments: Kind 1 wallet top-up, 2 gateway payment, 3 wallet payment,
 * 4 refund; Status 1 at the gateway, 2 paid, 3 unpaid. The gateway page answers unpaid: nothing is paid through it.
 */
public class BookingApi {
    static final int PENDING = 1, APPROVED = 2, PAID = 3, REJECTED = 4, CANCELLED = 5;
    private static final String[] STATUS = {"همه", "در انتظار تایید شما", "در انتظار تایید میزبان", "در انتظار پرداخت",
            "در انتظار پرداخت میهمان", "رد شده", "قطعی شده", "لغو شده", "انجام شده"};
    private static final String[] KINDS = {"", "افزایش اعتبار", "پرداخت رزرو", "پرداخت از کیف پول", "بازگشت وجه"};
    private static final String[] TYPES = {"همه", "اقامتگاه", "تجربه", "تور"};
    private final StandInServer s;
    private final Data d;
    private final Products p;

    BookingApi(StandInServer server) {
        s = server;
        d = server.data();
        p = new Products(server);
        s.on("getcalendar", Getcalendar.class, q -> {
            JsonObject x = product(q.i("productid", 0), Products.HOME);
            int[] ym = ym(q.s("date"));
            return flags(x, month(x, ym[0], ym[1]));
        });
        s.on("GetCalendarWithCountMonth", ResponseCountMonth.class, q -> {
            JsonObject x = product(q.i("productid", 0), Products.HOME);
            List<JsonObject> l = new ArrayList<>();
            int[] ym = ym("");
            for (int k = 0; k < Math.min(Math.max(q.i("countmonth", 1), 1), 12); k++, ym = next(ym))
                l.add(J.o("data", month(x, ym[0], ym[1]).get("CalendarData")));
            return flags(x, J.o("Result", l));
        });
        s.on("GetCalendarThreeMonth", Responsethreemonth.class, q -> {
            JsonObject x = product(q.i("ProductId", 0), Products.HOME);
            int[] a = ym(q.s("Date")), b = next(a), c = next(b);
            return flags(x, J.o("Result", J.o("FirstMonth", month(x, a[0], a[1]).get("CalendarData"),
                    "SecondMonth", month(x, b[0], b[1]).get("CalendarData"), "ThirdMonth", month(x, c[0], c[1]).get("CalendarData"))));
        });
        s.on("calpricehome", Calpricehome.class, this::homePrice);
        s.on("gethomediscount", Responsediscount.class, q -> {
            if (q.s("discountcode").isEmpty()) throw new Fail(1, "کد تخفیف را وارد کنید");
            JsonObject o = homePrice(q);
            o.addProperty("errorDescription", "کد تخفیف اعمال شد");
            return o;
        });
        s.on("calpricetour", Calprice.class, this::tripPrice);
        s.on("calpriceexperience", Calprice.class, this::tripPrice);
        s.on("getdiscount", Calprice.class, q -> {
            if (q.s("discountcode").isEmpty()) throw new Fail(1, "کد تخفیف را وارد کنید");
            JsonObject o = tripPrice(q);
            o.addProperty("errorDescription", "کد تخفیف اعمال شد");
            return o;
        });
        s.on("getroom", Getroom.class, this::rooms);
        s.on("showdetailrequesttour", Detailrequest.class, q -> tripDetail(q, Products.TOUR));
        s.on("showdetailrequestexperience", Detailrequest.class, q -> tripDetail(q, Products.EXPERIENCE));
        s.on("sendrequesthome", requesttour.class, this::sendHome);
        s.on("sendrequesttour", requesttour.class, this::sendTrip);
        s.on("sendrequestexperience", requesttour.class, this::sendTrip);
        s.on("payment", Payment.class, q -> {
            JsonObject u = q.needUser(), r = mine(u, q.i("orderid", 0));
            if (J.i(r, "Status") != APPROVED)
                throw new Fail(1, J.i(r, "Status") == PAID ? "این رزرو قبلا پرداخت شده است" : "این درخواست قابل پرداخت نیست");
            JsonObject done = settle(r, u, q.i("typepayment", 2) == 1);
            return done != null ? done : gateway(u, 2, rest(r, u), J.i(r, "Id"), q.i("payerbank", 0));
        });
        s.on("paymentcredit", Payment.class, q -> {
            JsonObject u = q.needUser();
            if (q.l("credit", 0) < J.i(d.settings(), "MinCredit"))
                throw new Fail(1, "حداقل مبلغ افزایش اعتبار " + Products.money(J.i(d.settings(), "MinCredit")) + cur() + " است");
            return gateway(u, 1, q.l("credit", 0), 0, q.i("payerbank", 0));
        });
        s.on("payerbanklist", Payerbanklist.class, q -> J.o("ListBank", banks()));
        s.on("credit", ResponseCredit.class, this::credit);
        s.on("paymentuser", Paymentuser.class, this::payments);
        s.on("SettlingUser", Responsetasvie.class, this::settlements);
        s.on("filterandsearchuserrequest", Userrequest.class, q -> requests(q, false));
        s.on("CurrentRequest", UserrequestCurrent.class, q -> requests(q, true));
        s.on("GetFilterRequest", Responsegetfilterrequest.class, this::filters);
        s.on("verifyrequest", Userrequest.class, q -> {
            JsonObject r = hosted(q.needUser(), q.i("id", 0));
            if (J.i(r, "Status") != PENDING) throw new Fail(1, "این درخواست در انتظار تایید نیست");
            r.addProperty("Status", APPROVED);
            return J.o("errorDescription", "درخواست تایید شد؛ میهمان اکنون می تواند پرداخت کند");
        });
        s.on("cancelrequest", Userrequest.class, q -> {
            JsonObject r = hosted(q.needUser(), q.i("id", 0));
            if (J.i(r, "Status") != PENDING && J.i(r, "Status") != APPROVED) throw new Fail(1, "این درخواست قابل رد کردن نیست");
            r.addProperty("Status", REJECTED);
            r.addProperty("RejectReason", q.s("Description"));
            hold(r, false);
            return J.o("errorDescription", "درخواست رد شد");
        });
        s.on("CancelRequestByGuest", ResponseCancelByGuest.class, this::cancel);
        s.on("requestview", Requestview.class, q -> J.o("Details", details(visible(q.needUser(), q.s("follownumber"))), "errorDescription", ""));
        s.on("GetUrlRequestView", responserequesturl.class, q -> {
            JsonObject r = visible(q.needUser(), q.s("FollowNumber"));
            return J.o("Url", s.url("web/request?f=" + follow(r)), "errorDescription", "");
        });
        s.page("pgw", this::gatewayPage);
        s.page("request", q -> {
            JsonObject r = byFollow(q.s("f"));
            if (r == null) return DetailApi.html("سفارش", "<p>سفارش یافت نشد</p>");
            JsonObject o = details(r), pr = J.obj(o, "PriceDetails");
            StringBuilder b = new StringBuilder();
            String[][] rows = {{"ProductName", "اقامتگاه / برنامه"}, {"TypeRequestName", "نوع"}, {"StatusName", "وضعیت"}, {"StartDate", "از"},
                    {"EndDate", "تا"}, {"Duration", "مدت"}, {"CityName", "شهر"}};
            for (String[] k : rows) b.append("<p>").append(k[1]).append(": ").append(DetailApi.esc(J.s(o, k[0]))).append("</p>");
            b.append("<p>تعداد نفرات: ").append(J.i(o, "CountGuest")).append("</p>");
            String[][] amounts = {{"Price", "مبلغ"}, {"Discount", "تخفیف"}, {"Copoun", "کوپن"}, {"Credit", "از کیف پول"}, {"TotalPrice", "مبلغ قابل پرداخت"}};
            for (String[] k : amounts) if (!J.s(pr, k[0]).isEmpty()) b.append("<p>").append(k[1]).append(": ").append(J.s(pr, k[0])).append("</p>");
            return DetailApi.html("سفارش " + follow(r), b.toString());
        });
    }

    private String cur() {
        return " " + J.s(d.settings(), "Currency");
    }

    private String money(long v) {
        return Products.money(v) + cur();
    }

    private String avatar(JsonObject u) {
        return s.url(u != null && J.has(u, "ImageProfile") ? J.s(u, "ImageProfile") : J.s(d.settings(), "DefaultAvatar"));
    }

    private JsonObject product(int id, int type) {
        JsonObject x = d.product(id);
        if (x == null || J.i(x, "Status") != 1 || J.i(x, "TypeProduct") != type) throw new Fail(1, "این مورد یافت نشد یا غیرفعال است");
        return x;
    }

    /** A tour's or experience's date by its Id: {product, date}; past or inactive ones are not booked. */
    private JsonObject[] sub(int id) {
        for (JsonObject x : d.list("Products"))
            for (JsonObject t : J.objs(x, "Dates"))
                if (J.i(t, "Id") == id) {
                    if (J.i(x, "Status") != 1 || J.date(J.s(t, "Date")).isBefore(d.today())) throw new Fail(1, "این تاریخ دیگر قابل رزرو نیست");
                    return new JsonObject[]{x, t};
                }
        throw new Fail(1, "این تاریخ یافت نشد");
    }

    private static int sum(List<Integer> l) {
        int n = 0;
        for (int v : l) n += v;
        return n;
    }

    private static <T> T at(List<T> l, int k, T def) {
        return k < l.size() ? l.get(k) : def;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        return all.subList(Math.min(all.size(), (Math.max(page, 1) - 1) * Math.max(size, 1)), Math.min(all.size(), Math.max(page, 1) * Math.max(size, 1)));
    }

    // ---- calendars

    /** "1403/05" (a Persian year and month); the current month when empty or bad. */
    private int[] ym(String t) {
        String[] a = t.trim().split("[/-]");
        try {
            return new int[]{Integer.parseInt(a[0]), Integer.parseInt(a[1])};
        } catch (RuntimeException e) {
            int[] j = J.g2j(d.today().getYear(), d.today().getMonthValue(), d.today().getDayOfMonth());
            return new int[]{j[0], j[1]};
        }
    }

    private static int[] next(int[] ym) {
        return ym[1] == 12 ? new int[]{ym[0] + 1, 1} : new int[]{ym[0], ym[1] + 1};
    }

    /** The days of Persian month y/m as CalendarDatum (prices in thousands) and the day lists of the host's calendar. */
    private JsonObject month(JsonObject x, int y, int m) {
        int[] a = J.j2g(y, m, 1), b = J.j2g(next(new int[]{y, m})[0], next(new int[]{y, m})[1], 1);
        boolean ready = J.b(J.obj(x, "ReadyReserve"), "Active");
        List<JsonObject> days = new ArrayList<>(), free = new ArrayList<>(), reserved = new ArrayList<>(), off = new ArrayList<>(), holy = new ArrayList<>();
        for (LocalDate n = LocalDate.of(a[0], a[1], a[2]); n.isBefore(LocalDate.of(b[0], b[1], b[2])); n = n.plusDays(1)) {
            JsonObject c = p.day(x, n);
            int day = J.g2j(n.getYear(), n.getMonthValue(), n.getDayOfMonth())[2], price = p.nightPrice(x, n);
            boolean past = n.isBefore(d.today()), taken = p.reserved(x, n), friday = n.getDayOfWeek() == DayOfWeek.FRIDAY;
            JsonObject e = J.o("Day", day, "Price", String.valueOf(price / 1000), "ExteraPrice", p.extraGuestPrice(x, n) / 1000, "Percent", J.i(x, "Discount"));
            (past ? off : taken ? reserved : free).add(e);
            if (friday) holy.add(e);
            days.add(J.o("Day", day, "Price", String.valueOf(price / 1000), "NewPrice", String.valueOf(p.discounted(x, price) / 1000),
                    "Available", !past && !taken, "UnAvailable", past, "Reserved", taken, "TypeReserved", taken ? J.i(c, "RequestId") > 0 ? 1 : 2 : 0,
                    "ReadyReserve", ready && !past && !taken, "HolyDay", friday, "DiscountHost", J.i(x, "Discount") > 0 ? J.i(x, "Discount") + "%" : "",
                    "AddedPrice", String.valueOf(p.extraGuestPrice(x, n) / 1000)));
        }
        return J.o("CalendarData", days, "AvailableDays", free, "ReservedDays", reserved, "UnAvailableDays", off, "HolyDays", holy);
    }

    private JsonObject flags(JsonObject x, JsonObject o) {
        JsonObject last = J.obj(x, "LastSecond");
        o.addProperty("IsLastSecond", J.b(last, "Active"));
        o.addProperty("LastSecondPrice", J.i(last, "Price"));
        o.addProperty("TypeOrder", 1);
        o.addProperty("ShowAddedGuestPrice", J.i(x, "ExtraGuestPrice") > 0);
        o.addProperty("EditBasePriceUrl", "");
        o.addProperty("HelpUrl", "");
        o.addProperty("errorDescription", "");
        return o;
    }

    // ---- prices

    /**
     * A booking's amounts in the shape of a request: Price, the listing's discount (Off) and a code's (CodeOff) as
     * Discount, a gift coupon, Total left to pay, the wallet Credit that would pay it, Pay for the gateway.
     */
    private JsonObject quote(JsonObject u, JsonObject x, long price, long off, String code, int couponId) {
        long codeOff = 0, coupon = 0;
        if (!code.trim().isEmpty()) {
            JsonObject c = null;
            for (JsonObject k : d.list("DiscountCodes")) if (J.s(k, "Code").equalsIgnoreCase(code.trim())) c = k;
            if (c == null) throw new Fail(1, "کد تخفیف وارد شده معتبر نیست");
            LocalDate end = J.date(J.s(c, "EndDate"));
            if (end != null && end.isBefore(d.today())) throw new Fail(1, "مهلت استفاده از این کد تخفیف تمام شده است");
            if (J.i(c, "TypeProduct") > 0 && J.i(c, "TypeProduct") != J.i(x, "TypeProduct")) throw new Fail(1, "این کد تخفیف برای این نوع رزرو نیست");
            codeOff = (price - off) * J.i(c, "Percent") / 100;
            if (J.i(c, "Max") > 0) codeOff = Math.min(codeOff, J.i(c, "Max"));
        }
        if (couponId > 0) {
            JsonObject c = d.byId("Coupons", couponId);
            if (c == null || J.i(c, "UserId") != J.i(u, "Id") || J.i(c, "Remain") <= 0) throw new Fail(1, "این کوپن برای شما معتبر نیست");
            coupon = Math.min(J.i(c, "Amount"), price - off - codeOff);
        }
        long total = price - off - codeOff - coupon, credit = Math.min(Math.max(J.l(u, "Credit"), 0), total);
        return J.o("ProductId", J.i(x, "Id"), "Price", price, "Off", off, "CodeOff", codeOff, "Discount", off + codeOff, "Copoun", coupon,
                "CouponId", coupon > 0 ? couponId : 0, "DiscountCode", codeOff > 0 ? code.trim() : "", "Total", total, "Credit", credit, "Pay", total - credit);
    }

    private JsonObject row(String title, long amount, int type, boolean bold, boolean closeable) {
        return J.o("TitleText", title, "ValueText", money(amount), "Type", type, "Bold", bold, "ColorTitle", "", "ColorValue", type == 2 ? "#0ea960" : "",
                "IsCloseAble", closeable);
    }

    private List<JsonObject> coupons(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : d.list("Coupons"))
            if (J.i(c, "UserId") == J.i(u, "Id") && J.i(c, "Remain") > 0)
                l.add(J.o("Id", J.i(c, "Id"), "CopounName", J.s(c, "Name"), "Remain", J.i(c, "Remain"), "Text", money(J.i(c, "Amount"))));
        return l;
    }

    private LocalDate start(JsonObject r) {
        return J.date(J.s(r, "Date"));
    }

    private LocalDate end(JsonObject r) {
        return J.date(J.s(r, "EndDate"));
    }

    private LocalDate created(JsonObject r) {
        return J.date(J.s(r, "CreatedDate")) == null ? start(r) : J.date(J.s(r, "CreatedDate"));
    }

    /** A home stay's quote (startdate, enddate, countguest; or RequestId and CountExtendDay to extend a paid stay). */
    private JsonObject homeQuote(Req q, JsonObject u) {
        JsonObject x = product(q.i("productid", 0), Products.HOME);
        LocalDate from = J.date(q.s("startdate")), to = J.date(q.s("enddate"));
        int guests = Math.max(q.i("countguest", 1), 1);
        if (q.i("RequestId", 0) > 0) {
            JsonObject r = mine(u, q.i("RequestId", 0));
            if (J.i(r, "ProductId") != J.i(x, "Id") || J.i(r, "Status") != PAID || end(r).isBefore(d.today()))
                throw new Fail(1, "این رزرو قابل تمدید نیست");
            from = end(r);
            to = from.plusDays(Math.max(q.i("CountExtendDay", 1), 1));
            guests = J.i(r, "CountGuest");
        }
        if (from == null || to == null || !to.isAfter(from)) throw new Fail(1, "تاریخ ورود و خروج را انتخاب کنید");
        if (from.isBefore(d.today())) throw new Fail(1, "تاریخ ورود گذشته است");
        if (guests > J.i(x, "Capacity")) throw new Fail(1, "ظرفیت این اقامتگاه حداکثر " + J.i(x, "Capacity") + " نفر است");
        long nights = 0, off = 0, extra = 0;
        int more = Math.max(0, guests - Math.max(J.i(x, "BaseCapacity"), 1));
        for (LocalDate n = from; n.isBefore(to); n = n.plusDays(1)) {
            if (p.reserved(x, n)) throw new Fail(1, "شب " + J.persian(n) + " رزرو شده است؛ تاریخ دیگری انتخاب کنید");
            nights += p.nightPrice(x, n);
            off += p.nightPrice(x, n) - p.discounted(x, p.nightPrice(x, n));
            extra += (long) more * p.extraGuestPrice(x, n);
        }
        JsonObject o = quote(u, x, nights + extra, off, q.s("discountcode"), q.i("Copoun", 0));
        o.addProperty("Date", from.toString());
        o.addProperty("EndDate", to.toString());
        o.addProperty("CountGuest", guests);
        o.addProperty("Extra", extra);
        o.addProperty("More", more);
        return o;
    }

    private JsonObject homePrice(Req q) {
        JsonObject u = q.needUser(), o = homeQuote(q, u), x = d.product(J.i(o, "ProductId"));
        long extra = J.l(o, "Extra");
        int nights = (int) (end(o).toEpochDay() - start(o).toEpochDay());
        boolean instant = J.b(J.obj(x, "ReadyReserve"), "Active");
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row("اجاره " + nights + " شب", J.l(o, "Price") - extra, 1, false, false));
        if (extra > 0) rows.add(row("هزینه " + J.i(o, "More") + " نفر اضافه", extra, 1, false, false));
        if (J.l(o, "Off") > 0) rows.add(row("تخفیف میزبان", J.l(o, "Off"), 2, false, false));
        if (J.l(o, "CodeOff") > 0) rows.add(row("کد تخفیف " + J.s(o, "DiscountCode"), J.l(o, "CodeOff"), 2, false, true));
        if (J.l(o, "Copoun") > 0) rows.add(row("کوپن هدیه", J.l(o, "Copoun"), 2, false, true));
        if (J.l(o, "Credit") > 0) rows.add(row("کسر از اعتبار کیف پول", J.l(o, "Credit"), 1, false, false));
        rows.add(row("مبلغ قابل پرداخت", J.l(o, "Pay"), 1, true, false));
        return J.o("ListPrice", rows, "Days", nights, "Price", J.l(o, "Price"), "Discount", J.l(o, "Discount"), "Copoun", J.l(o, "Copoun"),
                "CreditAccount", J.l(o, "Credit"), "TotalPrice", Products.money(J.l(o, "Total")), "FinalPrice", Products.money(J.l(o, "Pay")),
                "CheckIn", J.persian(start(o)), "CheckOut", J.persian(end(o)), "TypePrice", 1, "TypePriceName", "پرداخت کامل",
                "TypeReserve", instant ? 1 : 2, "ButtonText", instant ? "رزرو آنی و پرداخت" : "ارسال درخواست رزرو", "LastSecond", "",
                "DepositPrice", 0, "IsLogin", true, "UserCopoun", coupons(u), "errorDescription", "");
    }

    /** A hotel room's price for a tour date for the persons in it (beyond its beds, extra beds at ExtraPrice). */
    private JsonObject room(JsonObject x, int id) {
        for (JsonObject r : J.objs(x, "HotelRooms")) if (J.i(r, "Id") == id) return r;
        throw new Fail(1, "اتاق انتخاب شده یافت نشد");
    }

    private long roomPrice(JsonObject room, int persons) {
        return J.i(room, "Price") + (long) Math.max(0, persons - J.i(room, "Beds")) * J.i(room, "ExtraPrice");
    }

    /** A tour's or experience's quote: per room countadult, countchildren, countinfant and room, else countguest or the named guests. */
    private JsonObject tripQuote(Req q, JsonObject u) {
        JsonObject[] st = sub(q.i("subproductid", 0));
        JsonObject x = st[0], t = st[1];
        boolean tour = J.i(x, "TypeProduct") == Products.TOUR;
        List<Integer> ad = q.ints("countadult"), ch = q.ints("countchildren"), rooms = q.ints("room");
        int a = sum(ad), c = sum(ch), i = sum(q.ints("countinfant"));
        if (a + c + i == 0) a = q.i("countguest", q.all("guestname").size());
        if (!tour) {
            a += c + i;
            c = i = 0;
        }
        if (a < 1) throw new Fail(1, "حداقل یک بزرگسال انتخاب کنید");
        if (a + c + i > p.free(t)) throw new Fail(1, p.free(t) <= 0 ? "ظرفیت این تاریخ تکمیل است" : "ظرفیت باقی مانده این تاریخ " + p.free(t) + " نفر است");
        int price = J.i(t, "Price"), child = J.has(x, "ChildPercent") ? J.i(x, "ChildPercent") : 100;
        long persons = (long) a * price + (long) c * price * child / 100, stay = 0;
        for (int k = 0; k < rooms.size(); k++) if (rooms.get(k) > 0) stay += roomPrice(room(x, rooms.get(k)), at(ad, k, 0) + at(ch, k, 0));
        JsonObject o = quote(u, x, persons + stay, persons * J.i(x, "Discount") / 100, q.s("discountcode"), q.i("Copoun", 0));
        o.addProperty("SubProductId", J.i(t, "Id"));
        o.addProperty("Date", J.s(t, "Date"));
        o.addProperty("EndDate", start(t).plusDays(Math.max(J.i(x, "Duration"), 1)).toString());
        o.addProperty("CountGuest", a + c + i);
        o.addProperty("Adults", a);
        o.addProperty("Children", c);
        o.addProperty("Infants", i);
        o.add("Rooms", J.tree(rooms));
        return o;
    }

    private JsonObject tripPrice(Req q) {
        JsonObject u = q.needUser(), o = tripQuote(q, u);
        return J.o("Price", J.l(o, "Price"), "Discount", J.l(o, "Discount"), "Copoun", J.l(o, "Copoun"), "CreditAccount", J.l(o, "Credit"),
                "TotalPrice", J.l(o, "Pay"), "UserCopoun", coupons(u), "errorDescription", "");
    }

    /** getroom: the tour's hotel rooms with room left on the date that take the persons, cheapest first. */
    private Object rooms(Req q) {
        q.needUser();
        JsonObject[] st = sub(q.i("subproductid", 0));
        int persons = q.i("countadult", 0) + q.i("countchildren", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject room : J.objs(st[0], "HotelRooms")) {
            int used = 0;
            for (JsonObject r : d.list("Requests"))
                if (J.i(r, "SubProductId") == J.i(st[1], "Id") && J.i(r, "Status") <= PAID) for (int id : J.ints(r, "Rooms")) if (id == J.i(room, "Id")) used++;
            if (persons > 0 && persons <= J.i(room, "Beds") + J.i(room, "ExtraBeds") && used < J.i(room, "Count"))
                l.add(J.o("Id", J.i(room, "Id"), "RoomId", J.i(room, "Id"), "RoomName", J.s(room, "RoomName"), "Price", roomPrice(room, persons),
                        "PriceExtera", J.i(room, "ExtraPrice"), "CountRoom", J.i(room, "Count"), "CountReserved", used, "RoomCountBed", J.i(room, "Beds"),
                        "RoomCountExteraBed", J.i(room, "ExtraBeds"), "ProductId", J.i(st[0], "Id"), "Share", false));
        }
        l.sort(Comparator.comparingInt(r -> J.i(r, "Price")));
        return J.o("LisRoom", l, "errorDescription", l.isEmpty() ? "هیچ اتاقی با این ظرفیت یافت نشد" : "");
    }

    private List<JsonObject> banks() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject b : d.list("PayerBanks"))
            l.add(J.o("Payer", J.i(b, "Payer"), "Icon", s.url(J.s(b, "Icon")), "Active", true, "Default", J.b(b, "Default"), "Selected", false));
        return l;
    }

    private Object tripDetail(Req q, int type) {
        q.needUser();
        JsonObject[] st = sub(q.i("subproductid", 0));
        JsonObject x = st[0], h = p.host(x);
        if (J.i(x, "TypeProduct") != type) throw new Fail(1, "این مورد یافت نشد");
        int child = J.has(x, "ChildPercent") ? J.i(x, "ChildPercent") : 100;
        List<JsonObject> select = new ArrayList<>();
        for (int k = 1; k <= Math.min(3, J.objs(x, "HotelRooms").size() + 1); k++) select.add(J.o("Text", k + " اتاق"));
        return J.o("RequestDetails", J.o("Id", J.i(st[1], "Id"), "Name", J.s(x, "Name"), "Date", J.persian(start(st[1])),
                "DurationTravel", Math.max(J.i(x, "Duration"), 1) + " روز", "HostId", J.i(h, "Id"), "HostName", DetailApi.fullName(h),
                "HostImage", avatar(h), "HostUsername", J.s(h, "Mobile"), "ChildrenAllow", true, "InfantAllow", true,
                "ChildrenWarningMessage", "کودکان ۲ تا ۱۲ سال " + (child < 100 ? child + " درصد قیمت را می پردازند" : "قیمت کامل را می پردازند"),
                "InfantWarningMessage", "نوزادان زیر ۲ سال رایگان هستند", "PaymentBanks", banks(), "ReserveRoom", J.b(x, "ReserveRoom"),
                "SelectRoom", select, "StayId", J.i(x, "StayId"), "StayName", J.s(x, "Stay"), "TimeWent", J.s(x, "TimeWent"),
                "TimeReturn", J.s(x, "TimeReturn")), "errorDescription", "");
    }

    // ---- requests and payments

    private static String follow(JsonObject r) {
        return String.valueOf(100000 + J.i(r, "Id"));
    }

    private JsonObject byFollow(String f) {
        try {
            return d.byId("Requests", Integer.parseInt(f.trim()) - 100000);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The caller's own request. */
    private JsonObject mine(JsonObject u, int id) {
        JsonObject r = d.byId("Requests", id);
        if (r == null || J.i(r, "UserId") != J.i(u, "Id")) throw new Fail(1, "درخواست یافت نشد");
        return r;
    }

    /** A request for one of the caller's listings. */
    private JsonObject hosted(JsonObject u, int id) {
        JsonObject r = d.byId("Requests", id), x = r == null ? null : d.product(J.i(r, "ProductId"));
        if (x == null || J.i(x, "HostId") != J.i(u, "Id")) throw new Fail(1, "درخواست یافت نشد");
        return r;
    }

    /** A request the caller made or hosts, by follow number. */
    private JsonObject visible(JsonObject u, String f) {
        JsonObject r = byFollow(f), x = r == null ? null : d.product(J.i(r, "ProductId"));
        if (x == null || J.i(r, "UserId") != J.i(u, "Id") && J.i(x, "HostId") != J.i(u, "Id")) throw new Fail(1, "سفارش یافت نشد");
        return r;
    }

    /** Takes (on) or gives back a request's nights or places. */
    private void hold(JsonObject r, boolean on) {
        JsonObject x = d.product(J.i(r, "ProductId"));
        if (J.i(r, "SubProductId") > 0) {
            for (JsonObject t : J.objs(x, "Dates"))
                if (J.i(t, "Id") == J.i(r, "SubProductId")) t.addProperty("Reserved", J.i(t, "Reserved") + (on ? 1 : -1) * J.i(r, "CountGuest"));
            return;
        }
        if (J.obj(x, "Calendar") == null) x.add("Calendar", new JsonObject());
        for (LocalDate n = start(r); n.isBefore(end(r)); n = n.plusDays(1)) {
            JsonObject c = p.day(x, n);
            if (on) {
                if (c == null) J.obj(x, "Calendar").add(n.toString(), c = new JsonObject());
                c.addProperty("Reserved", true);
                c.addProperty("RequestId", J.i(r, "Id"));
            } else if (c != null && J.i(c, "RequestId") == J.i(r, "Id")) {
                c.remove("Reserved");
                c.remove("RequestId");
            }
        }
    }

    private JsonObject create(JsonObject u, JsonObject o, int status, int type) {
        JsonObject r = o.deepCopy();
        for (String k : new String[]{"Off", "CodeOff", "Pay", "Extra", "More"}) r.remove(k);
        r.addProperty("UserId", J.i(u, "Id"));
        r.addProperty("Status", status);
        r.addProperty("TypeRequest", type);
        r.addProperty("Credit", 0);
        r.addProperty("Paid", 0);
        r.addProperty("CreatedDate", d.today().toString());
        d.add("Requests", r);
        hold(r, true);
        return r;
    }

    /** What the gateway is to take for a request: its Total less the wallet's credit (taken when the payment succeeds). */
    private long rest(JsonObject r, JsonObject u) {
        return J.l(r, "Total") - Math.min(Math.max(J.l(u, "Credit"), 0), J.l(r, "Total"));
    }

    /** Pays a request from the wallet when the wallet covers what is left (or only), answering the paid request; else null. */
    private JsonObject settle(JsonObject r, JsonObject u, boolean walletOnly) {
        long credit = J.l(r, "Total") - rest(r, u);
        if (rest(r, u) > 0) {
            if (walletOnly) throw new Fail(1, "اعتبار کیف پول شما کافی نیست");
            return null;
        }
        u.addProperty("Credit", J.l(u, "Credit") - credit);
        r.addProperty("Credit", credit);
        r.addProperty("Paid", J.l(r, "Total"));
        r.addProperty("Status", PAID);
        JsonObject c = d.byId("Coupons", J.i(r, "CouponId"));
        if (c != null) c.addProperty("Remain", J.i(c, "Remain") - 1);
        if (credit > 0) d.add("Payments", J.o("UserId", J.i(u, "Id"), "Kind", 3, "Amount", credit, "RequestId", J.i(r, "Id"), "PayerBank", 0,
                "Status", 2, "Date", d.today().toString()));
        u.addProperty("SuccessRequest", true);
        return J.o("RequestId", J.i(r, "Id"), "PgwSite", "", "errorDescription", "مبلغ از کیف پول شما پرداخت شد و رزرو قطعی شد");
    }

    /** Starts a gateway payment (kind 1 top-up, 2 a request): answers 1005 with the gateway page. */
    private JsonObject gateway(JsonObject u, int kind, long amount, int requestId, int bank) {
        boolean known = false;
        for (JsonObject b : d.list("PayerBanks")) known |= J.i(b, "Payer") == bank;
        JsonObject pay = d.add("Payments", J.o("UserId", J.i(u, "Id"), "Kind", kind, "Amount", amount, "RequestId", requestId,
                "PayerBank", known ? bank : 1, "Status", 1, "Date", d.today().toString()));
        throw new Fail(1005, "در حال انتقال به درگاه بانک برای پرداخت " + money(amount), "RequestId", requestId, "PgwSite",
                s.url("web/pgw?id=" + J.i(pay, "Id")), "PayerBank", J.i(pay, "PayerBank"), "RefId", String.valueOf(J.i(pay, "Id")));
    }

    /** The bank gateway stand-in: it takes no money, so a payment opened here ends unpaid; a link leads back to the app. */
    private String gatewayPage(Req q) {
        JsonObject pay = d.byId("Payments", q.i("id", 0)), r = d.byId("Requests", q.i("request", 0));
        if (pay == null && r != null && J.i(r, "Status") == APPROVED)
            pay = d.add("Payments", J.o("UserId", J.i(r, "UserId"), "Kind", 2, "Amount", rest(r, d.user(J.i(r, "UserId"))), "RequestId", J.i(r, "Id"), "PayerBank", 1,
                    "Status", 1, "Date", d.today().toString()));
        if (pay == null) return DetailApi.html("درگاه پرداخت", "<p>تراکنش یافت نشد</p>");
        if (J.i(pay, "Status") == 1) pay.addProperty("Status", 3);
        r = d.byId("Requests", J.i(pay, "RequestId"));
        JsonObject x = r == null ? null : d.product(J.i(r, "ProductId"));
        String back = J.s(d.settings(), "AppScheme") + "://payment?orderid=" + (r == null ? "" : follow(r)) + "&type="
                + (x == null ? 4 : J.i(x, "TypeProduct")) + "&status=" + (r == null ? 0 : status(r, false));
        return DetailApi.html("درگاه پرداخت " + bankName(J.i(pay, "PayerBank")), "<p>مبلغ: " + money(J.l(pay, "Amount")) + "</p><p>"
                + (J.i(pay, "Status") == 2 ? "این تراکنش پرداخت شده است." : "این درگاه نمونه است و وجهی دریافت نمی کند؛ پرداخت انجام نشد.")
                + "</p><p><a href=\"" + back + "\">بازگشت به برنامه</a></p>");
    }

    private String bankName(int payer) {
        for (JsonObject b : d.list("PayerBanks")) if (J.i(b, "Payer") == payer) return J.s(b, "Name");
        return "کیف پول";
    }

    private Object sendHome(Req q) {
        JsonObject u = q.needUser(), o = homeQuote(q, u), x = d.product(J.i(o, "ProductId"));
        if (J.i(x, "HostId") == J.i(u, "Id")) throw new Fail(1, "رزرو اقامتگاه خودتان ممکن نیست");
        boolean instant = J.b(J.obj(x, "ReadyReserve"), "Active");
        o.addProperty("ParentId", q.i("RequestId", 0));
        JsonObject r = create(u, o, instant ? APPROVED : PENDING, instant ? 1 : 2);
        if (!instant) return J.o("RequestId", J.i(r, "Id"), "PgwSite", "",
                "errorDescription", "درخواست رزرو برای میزبان ارسال شد؛ پس از تایید میزبان می توانید پرداخت کنید");
        JsonObject done = settle(r, u, false);
        return done != null ? done : gateway(u, 2, rest(r, u), J.i(r, "Id"), 1);
    }

    /** sendrequesttour / sendrequestexperience: named travellers; 15 asks before a second booking of the same date. */
    private Object sendTrip(Req q) {
        JsonObject u = q.needUser();
        if (q.i("flag", 0) == 0)
            for (JsonObject r : d.list("Requests"))
                if (J.i(r, "UserId") == J.i(u, "Id") && J.i(r, "SubProductId") == q.i("subproductid", 0) && J.i(r, "Status") <= PAID)
                    throw new Fail(15, "شما برای این تاریخ رزرو دیگری دارید؛ رزرو جدید هم ثبت شود؟");
        JsonObject o = tripQuote(q, u), x = d.product(J.i(o, "ProductId"));
        if (J.i(x, "HostId") == J.i(u, "Id")) throw new Fail(1, "رزرو برنامه خودتان ممکن نیست");
        List<String> names = q.all("guestname"), fathers = q.all("guestfathername"), ids = q.all("guestnationalid"), genders = q.all("guestgender");
        List<JsonObject> guests = new ArrayList<>();
        for (int k = 0; k < names.size(); k++)
            guests.add(J.o("Name", names.get(k).trim(), "FatherName", at(fathers, k, ""), "NationalId", at(ids, k, ""), "Gender", "true".equals(at(genders, k, ""))));
        if (guests.isEmpty() || names.stream().anyMatch(n -> n.trim().isEmpty())) throw new Fail(1, "نام همه مسافران را وارد کنید");
        if (J.b(x, "ReserveRoom") && J.i(x, "StayId") > 2 && (J.ints(o, "Rooms").isEmpty() || J.ints(o, "Rooms").contains(0)))
            throw new Fail(1, "برای هر اتاق، اتاق مناسب را انتخاب کنید");
        o.add("Guests", J.tree(guests));
        JsonObject r = create(u, o, APPROVED, 1), done = settle(r, u, false);
        if (done != null) return done;
        throw new Fail(1005, "رزرو شما ثبت شد؛ برای قطعی شدن، " + money(rest(r, u)) + " پرداخت کنید", "RequestId", J.i(r, "Id"));
    }

    /** The guest cancels: places are freed; a paid stay is refunded to the wallet, in full up to CancelFreeDays before it, else half. */
    private Object cancel(Req q) {
        JsonObject u = q.needUser(), r = mine(u, q.i("RequestId", 0));
        boolean reason = false;
        for (JsonObject c : d.list("CancelReasons")) reason |= J.i(c, "Key") == q.i("Type", 0);
        if (!reason) throw new Fail(1, "نوع لغو را انتخاب کنید");
        if (J.i(r, "Status") > PAID || start(r).isBefore(d.today())) throw new Fail(1, "این رزرو قابل لغو نیست");
        long refund = 0;
        if (J.i(r, "Status") == PAID) {
            refund = J.l(r, "Paid") + J.l(r, "Credit");
            if (start(r).isBefore(d.today().plusDays(J.i(d.settings(), "CancelFreeDays")))) refund /= 2;
            u.addProperty("Credit", J.l(u, "Credit") + refund);
            if (refund > 0) d.add("Payments", J.o("UserId", J.i(u, "Id"), "Kind", 4, "Amount", refund, "RequestId", J.i(r, "Id"), "PayerBank", 0,
                    "Status", 2, "Date", d.today().toString()));
        }
        r.addProperty("Status", CANCELLED);
        r.addProperty("CancelType", q.i("Type", 0));
        r.addProperty("CancelDescription", q.s("Description"));
        hold(r, false);
        return J.o("ButtonText", "لغو شد", "errorDescription", "رزرو شما لغو شد" + (refund > 0 ? "؛ " + money(refund) + " به کیف پول شما برگشت" : ""));
    }

    /** The status a viewer sees: 1/2 waiting for the host (host/guest), 3/4 waiting for payment, 5 rejected, 6 paid, 7 cancelled, 8 done. */
    private int status(JsonObject r, boolean host) {
        switch (J.i(r, "Status")) {
            case PENDING:
                return host ? 1 : 2;
            case APPROVED:
                return host ? 4 : 3;
            case PAID:
                return end(r).isBefore(d.today()) ? 8 : 6;
            case REJECTED:
                return 5;
            default:
                return 7;
        }
    }

    private String duration(JsonObject r, JsonObject x) {
        long n = end(r).toEpochDay() - start(r).toEpochDay();
        return J.i(x, "TypeProduct") == Products.HOME ? n + " شب" : Math.max(J.i(x, "Duration"), 1) + " روز";
    }

    /** A request card (ListRequest) as its guest or its host sees it. */
    private JsonObject card(JsonObject r, boolean host) {
        JsonObject x = d.product(J.i(r, "ProductId")), other = d.user(host ? J.i(r, "UserId") : J.i(x, "HostId"));
        int st = J.i(r, "Status"), type = J.i(x, "TypeProduct");
        boolean home = type == Products.HOME, open = !host && (st == PENDING || st == APPROVED) && !start(r).isBefore(d.today());
        return J.o("Id", J.i(r, "Id"), "FollowUpNum", follow(r), "ProductId", J.i(x, "Id"), "ProductName", J.s(x, "Name"), "TypeProduct", type,
                "TypeName", TYPES[type], "UrlImage", p.image(x, 0), "UserId", J.i(other, "Id"), "NameOfUser", DetailApi.fullName(other),
                "ImageProfile", avatar(other), "Mobile", st == PAID ? J.s(other, "Mobile") : "", "ShowChat", true,
                "Location", p.city(x) + (p.region(x).isEmpty() ? "" : "، " + p.region(x)),
                "EnterDate", (home ? "ورود " : "رفت ") + J.persian(start(r)) + (home ? " - خروج " : " - برگشت ") + J.persian(end(r)),
                "DateHolding", J.persian(start(r)), "OrderDate", J.persian(created(r)), "Duration", duration(r, x),
                "CountGuest", J.i(r, "CountGuest"), "CountGuestText", J.i(r, "CountGuest") + " نفر", "Price", money(J.l(r, "Total")),
                "TextPrice", "مبلغ کل", "Status", status(r, host), "StatusName", STATUS[status(r, host)], "TypeRequest", J.i(r, "TypeRequest"),
                "TypeRequestName", J.i(r, "TypeRequest") == 1 ? "رزرو آنی" : "درخواست رزرو", "Step1", "ثبت درخواست", "Step2", "تایید میزبان",
                "Step3", "پرداخت", "Step4", "قطعی", "ShowCancelRequest", open, "ButtonTextCancelRequest", "لغو رزرو", "StatusCancelRequest", 0,
                "DescriptionCancelRequest", "", "DisableCancelRequest", false, "UrlCancelRequest", "",
                "UrlPayment", !host && st == APPROVED ? s.url("web/pgw?request=" + J.i(r, "Id")) : "", "ShowSendImage", !host && st == PAID,
                "UrlSendImage", "", "UrlComment", "", "UrlDetail", s.url("web/request?f=" + follow(r)), "UrlStatus", "", "UrlStatusType", 0,
                "VerifySender", 1, "VerifyReciver", st == PENDING ? 0 : st == REJECTED ? 2 : 1,
                "Renew", !host && st == PAID && home && !end(r).isBefore(d.today()) ? "تمدید اقامت" : "");
    }

    private static final int[] GUEST_TABS = {0, 2, 3, 6, 8, 5, 7}, HOST_TABS = {0, 1, 4, 6, 8, 5, 7};

    /** filterandsearchuserrequest / CurrentRequest: type 1 what the caller's listings received, else what the caller sent. */
    private Object requests(Req q, boolean current) {
        JsonObject u = q.needUser();
        boolean host = q.i("type", 2) == 1;
        int typeProduct = q.i("typeproduct", 0), status = current ? 0 : q.i("status", 0);
        LocalDate from = J.date(q.s("StartDate")), to = J.date(q.s("EndDate"));
        String text = q.s("q");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : d.list("Requests")) {
            JsonObject x = d.product(J.i(r, "ProductId")), other = x == null ? null : d.user(host ? J.i(r, "UserId") : J.i(x, "HostId"));
            if (x == null || (host ? J.i(x, "HostId") : J.i(r, "UserId")) != J.i(u, "Id")) continue;
            if (typeProduct > 0 && J.i(x, "TypeProduct") != typeProduct) continue;
            if (current && (J.i(r, "Status") != PAID || end(r).isBefore(d.today()))) continue;
            if (!text.isEmpty() && !(J.s(x, "Name") + " " + follow(r) + " " + DetailApi.fullName(other)).contains(text)) continue;
            LocalDate day = q.i("typeDate", 1) == 2 ? start(r) : created(r);
            if (from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
            all.add(r);
        }
        List<JsonObject> tabs = new ArrayList<>(), shown = new ArrayList<>();
        for (int t : host ? HOST_TABS : GUEST_TABS) {
            int n = 0;
            for (JsonObject r : all) if (status(r, host) == t) n++;
            tabs.add(J.o("Status", t, "Value", STATUS[t], "Badge", (t == 1 || t == 3) && n > 0 ? String.valueOf(n) : ""));
        }
        for (JsonObject r : all) if (status == 0 || status(r, host) == status) shown.add(r);
        shown.sort(current ? Comparator.comparing((JsonObject r) -> J.s(r, "Date"))
                : Comparator.comparing((JsonObject r) -> J.s(r, "CreatedDate")).thenComparingInt(r -> J.i(r, "Id")).reversed());
        int pageNumber = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject r : page(shown, pageNumber, size)) cards.add(card(r, host));
        return J.o("ListRequest", cards, "Filters", tabs, "hasPageNext", shown.size() > pageNumber * size, "PageNumber", pageNumber, "PageSize", size,
                "CancelRequestItems", d.list("CancelReasons"), "CancelTermsAndCondition", J.i(d.settings(), "CancelTermsPage"),
                "Type", host ? 1 : 2, "TypeProduct", typeProduct, "TypeProductName", TYPES[Math.min(Math.max(typeProduct, 0), 3)],
                "errorDescription", shown.isEmpty() ? current ? "رزرو جاری ندارید" : "درخواستی یافت نشد" : "");
    }

    /** The list screens' filters: the product types (the asked one first), status tabs and date kinds. */
    private Object filters(Req q) {
        q.needUser();
        List<JsonObject> types = new ArrayList<>(), tabs = new ArrayList<>();
        int asked = Math.min(Math.max(q.i("typeproduct", 0), 0), 3);
        types.add(J.o("Key", asked, "Value", TYPES[asked]));
        for (int k = 0; k < TYPES.length; k++) if (k != asked) types.add(J.o("Key", k, "Value", TYPES[k]));
        for (int t : q.i("typerequest", 2) == 1 ? HOST_TABS : GUEST_TABS) tabs.add(J.o("Status", t, "Text", STATUS[t]));
        return J.o("SearchPalceHolder", "نام، کد رزرو یا نام کاربر", "TypeProducts", types, "Filters", tabs, "ShowTextBoxDate", true,
                "ShowTextBoxSearch", true, "DefaultStatusTab", 0, "TypeDate", List.of(J.o("Key", 1, "Value", "تاریخ ثبت"), J.o("Key", 2, "Value", "تاریخ شروع")),
                "errorDescription", "");
    }

    /** A request's details (Detailsrequest): for a tour CityName is where it starts, Des* where it goes. */
    private JsonObject details(JsonObject r) {
        JsonObject x = d.product(J.i(r, "ProductId")), h = p.host(x), g = d.user(J.i(r, "UserId")), src = d.byId("Cities", J.i(x, "SourceCityId"));
        boolean home = J.i(x, "TypeProduct") == Products.HOME;
        String[][] price = {{"Price", "Price"}, {"Discount", "Discount"}, {"Copoun", "Copoun"}, {"Credit", "Credit"}, {"TotalPrice", "Total"}};
        JsonObject pr = J.o("TypePrice", "پرداخت کامل", "TextTotalPrice", "مبلغ قابل پرداخت", "DepositPrice", "");
        for (String[] k : price) pr.addProperty(k[0], J.l(r, k[1]) > 0 ? money(J.l(r, k[1])) : "");
        int st = J.i(r, "Status");
        return J.o("Id", J.i(r, "Id"), "FollowUpNum", follow(r), "ProductName", J.s(x, "Name"), "TypeProduct", J.i(x, "TypeProduct"),
                "TypeProductName", TYPES[J.i(x, "TypeProduct")], "CategoryName", d.name("Categories", J.i(x, "CategoryId")),
                "TypeRequest", J.i(r, "TypeRequest"), "TypeRequestName", J.i(r, "TypeRequest") == 1 ? "رزرو آنی" : "درخواست رزرو",
                "NameOfUser", DetailApi.fullName(g), "Username", J.s(h, "Mobile"), "Mobile", st == PAID ? J.s(h, "Mobile") : "", "UserImage", avatar(h),
                "SendUserId", J.i(g, "Id"), "ReciveUserId", J.i(h, "Id"), "Status", status(r, false), "StatusName", STATUS[status(r, false)],
                "VerifyReciver", st == PENDING ? 0 : st == REJECTED ? 2 : 1, "VerifySender", 1, "Date", J.persian(created(r)),
                "StartDate", J.persian(start(r)), "EndDate", J.persian(end(r)), "DateHolding", J.persian(start(r)), "Duration", duration(r, x),
                "TypeNameStartDate", home ? "تاریخ ورود" : "تاریخ رفت", "TypeNameEndDate", home ? "تاریخ خروج" : "تاریخ برگشت", "DateType", "",
                "StartTime", J.s(x, home ? "CheckInTime" : "TimeWent"), "EndTime", J.s(x, home ? "CheckOutTime" : "TimeReturn"),
                "StateName", src == null ? p.state(x) : d.name("States", J.i(src, "StateId")), "CityName", src == null ? p.city(x) : J.s(src, "Name"),
                "RegionName", p.region(x), "Address", J.s(x, "Address"), "DesStateName", src == null ? "" : p.state(x), "DesCityName", src == null ? "" : p.city(x),
                "Stay", J.s(x, "Stay"), "CountGuest", J.i(r, "CountGuest"), "GuestDetails", J.arr(r, "Guests"), "RoomDetails", new ArrayList<>(),
                "PriceDetails", pr);
    }

    // ---- wallet, transactions and settlements

    private JsonObject creditRow(String title, long value, boolean bold) {
        return J.o("TitleText", title, "ValueText", Products.money(value), "Currency", J.s(d.settings(), "Currency"), "Type", 1, "Bold", bold,
                "ColorTitle", "", "ColorValue", bold ? "#0ea960" : "");
    }

    private Object credit(Req q) {
        JsonObject u = q.needUser();
        List<JsonObject> rows = new ArrayList<>();
        rows.add(creditRow("موجودی کیف پول", J.l(u, "Credit"), true));
        if (q.s("position").equalsIgnoreCase("PaymentList")) {
            long paid = 0, added = 0;
            for (JsonObject x : d.list("Payments"))
                if (J.i(x, "UserId") == J.i(u, "Id") && J.i(x, "Status") == 2) {
                    if (J.i(x, "Kind") == 2 || J.i(x, "Kind") == 3) paid += J.l(x, "Amount");
                    if (J.i(x, "Kind") == 1) added += J.l(x, "Amount");
                }
            rows.add(creditRow("مجموع پرداخت های رزرو", paid, false));
            rows.add(creditRow("مجموع افزایش اعتبار", added, false));
        }
        return J.o("CreditList", rows, "AddCreditButtonText", "افزایش اعتبار", "errorDescription", "");
    }

    /** The caller's transactions, newest first, each with the wallet balance after it. */
    private Object payments(Req q) {
        JsonObject u = q.needUser();
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject x : d.list("Payments")) if (J.i(x, "UserId") == J.i(u, "Id")) all.add(x);
        all.sort(Comparator.comparing((JsonObject x) -> J.s(x, "Date")).thenComparingInt(x -> J.i(x, "Id")).reversed());
        long balance = J.l(u, "Credit");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : all) {
            int kind = J.i(x, "Kind");
            boolean in = kind == 1 || kind == 4, ok = J.i(x, "Status") == 2;
            JsonObject r = d.byId("Requests", J.i(x, "RequestId")), pr = r == null ? null : d.product(J.i(r, "ProductId"));
            rows.add(J.o("Id", J.i(x, "Id"), "Bestankar", in ? Products.money(J.l(x, "Amount")) : "0", "Bedehkar", in ? "0" : Products.money(J.l(x, "Amount")),
                    "BankName", kind >= 3 ? "کیف پول" : bankName(J.i(x, "PayerBank")), "BankIcon", "", "Transaction", "TR" + (1000000 + J.i(x, "Id")),
                    "FollowNumber", r == null ? "" : follow(r), "Date", J.s(x, "Date"), "DatePersian", J.persian(J.date(J.s(x, "Date"))),
                    "Description", KINDS[kind] + (pr == null ? "" : " - " + J.s(pr, "Name")), "TypeName", KINDS[kind],
                    "RemainPrice", Products.money(balance), "Status", J.i(x, "Status"), "StatusName", ok ? "موفق" : J.i(x, "Status") == 1 ? "در انتظار پرداخت" : "ناموفق",
                    "OrderId", J.i(x, "RequestId"), "PayerBank", J.i(x, "PayerBank"), "UrlDetail", r == null ? "" : s.url("web/request?f=" + follow(r)),
                    "ButtonDetailText", "جزئیات سفارش"));
            if (ok && kind != 2) balance -= in ? J.l(x, "Amount") : -J.l(x, "Amount");
        }
        int pageNumber = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        return J.o("ListPayment", page(rows, pageNumber, size), "HasPageNext", rows.size() > pageNumber * size, "errorDescription", "");
    }

    /** A host's settlements: the paid ones, then what paid stays that began are owed (less the Commission), waiting. */
    private Object settlements(Req q) {
        JsonObject u = q.needUser();
        List<JsonObject> all = new ArrayList<>();
        Set<Integer> done = new HashSet<>();
        for (JsonObject x : d.list("Settlements"))
            if (J.i(x, "UserId") == J.i(u, "Id")) {
                all.add(x);
                done.add(J.i(x, "RequestId"));
            }
        for (JsonObject r : d.list("Requests")) {
            JsonObject x = d.product(J.i(r, "ProductId"));
            if (x != null && J.i(x, "HostId") == J.i(u, "Id") && J.i(r, "Status") == PAID && !start(r).isAfter(d.today()) && !done.contains(J.i(r, "Id")))
                all.add(J.o("Id", 0, "RequestId", J.i(r, "Id"), "Amount", (J.l(r, "Paid") + J.l(r, "Credit")) * (100 - J.i(d.settings(), "Commission")) / 100,
                        "Status", 1, "Date", J.s(r, "Date")));
        }
        all.sort(Comparator.comparing((JsonObject x) -> J.s(x, "Date")).reversed());
        String account = J.objs(u, "Banks").isEmpty() ? "حساب بانکی ثبت نشده" : J.s(J.objs(u, "Banks").get(0), "AccountNumber");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : all) {
            JsonObject r = d.byId("Requests", J.i(x, "RequestId")), pr = r == null ? null : d.product(J.i(r, "ProductId"));
            boolean paid = J.i(x, "Status") == 2;
            rows.add(J.o("Id", J.i(x, "Id"), "RequestId", J.i(x, "RequestId"), "SettlingPrice", money(J.l(x, "Amount")),
                    "RemainSettlingPrice", money(paid ? 0 : J.l(x, "Amount")), "DestinationAccount", account, "Date", J.s(x, "Date"),
                    "DatePersian", J.persian(J.date(J.s(x, "Date"))), "DescriptionMizban", "تسویه رزرو " + (r == null ? "" : follow(r) + " - " + J.s(pr, "Name")),
                    "FollowNumber", r == null ? "" : follow(r), "Transaction", paid ? "ST" + (1000000 + J.i(x, "Id")) : "", "TypeName", "تسویه رزرو",
                    "Status", paid ? 2 : 1, "UrlDetail", r == null ? "" : s.url("web/request?f=" + follow(r)), "ButtonDetailText", "جزئیات سفارش"));
        }
        int pageNumber = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        return J.o("ListSettling", page(rows, pageNumber, size), "HasPageNext", rows.size() > pageNumber * size, "errorDescription", "");
    }
}
