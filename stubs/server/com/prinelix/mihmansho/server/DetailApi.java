// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: listing details, comments,
// ratings, favorites, a user's wall and messages (with the chat, map and page web views they link to).
package com.prinelix.mihmansho.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Model.General;
import com.prinelix.mihmansho.Model.Generalmessage;
import com.prinelix.mihmansho.Model.Homedetail;
import com.prinelix.mihmansho.Model.Responsegetcomment;
import com.prinelix.mihmansho.Model.Responselistfavorite;
import com.prinelix.mihmansho.Model.Tourdetail;
import com.prinelix.mihmansho.Model.Wall;
import com.prinelix.mihmansho.Model.experiencedetail;
import com.prinelix.mihmansho.server.StandInServer.Fail;
import com.prinelix.mihmansho.server.StandInServer.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Part 2 (details): homeDetails, TourDetails, experienceDetails, comments, ratings, favorites, wall, messages. */
public class DetailApi {
    private final StandInServer s;
    private final Data d;
    private final Products p;

    DetailApi(StandInServer server) {
        s = server;
        d = server.data();
        p = new Products(server);
        s.on("homeDetails", Homedetail.class, this::home);
        s.on("TourDetails", Tourdetail.class, q -> J.o("Details", trip(q, product(q.i("id", 0), Products.TOUR))));
        s.on("experienceDetails", experiencedetail.class, q -> J.o("Details", trip(q, product(q.i("id", 0), Products.EXPERIENCE))));
        s.on("GetComment", Responsegetcomment.class, q -> {
            JsonObject page = comments(q.i("TypeId", 0), q.i("Type", 1), q.i("PageNumber", 1), q.i("PageSize", 10));
            return J.o("TreeComments", page.get("TreeComments"), "HasPageNext", page.get("hasPageNext"));
        });
        s.on("sendcomment", General.class, this::sendComment);
        s.on("sendrating", General.class, this::rate);
        s.on("addtofavorite", General.class, this::favorite);
        s.on("FilterAndSearchFavorite", Responselistfavorite.class, this::favorites);
        s.on("DeleteFromFavorite", General.class, q -> {
            int uid = J.i(q.needUser(), "Id"), id = q.i("id", 0);
            JsonObject hit = null;
            for (JsonObject f : d.list("Favorites"))
                if (J.i(f, "UserId") == uid && (J.i(f, "Id") == id || hit == null && J.i(f, "ProductId") == id)) hit = f;
            if (hit == null) throw new Fail(1, "این مورد در علاقه مندی های شما نیست");
            d.remove("Favorites", hit);
            return J.o("errorDescription", "از علاقه مندی ها حذف شد");
        });
        s.on("getwall", Wall.class, this::wall);
        s.on("GetCommentWall", Responsegetcomment.class, q -> {
            JsonObject page = userComments(q.i("UserId", 0), q.i("PageNumber", 1), q.i("PageSize", 10));
            return J.o("TreeComments", page.get("TreeComments"), "HasPageNext", page.get("hasPageNext"),
                    "CommentPreProduct", "دیدگاه برای", "CommentStyle", 2);
        });
        s.on("insertmessage", Generalmessage.class, this::message);
        s.page("chat", this::chat);
        s.page("map", q -> html("نقشه", "<p>" + q.s("title") + "</p><p>" + q.s("lat") + " , " + q.s("lng") + "</p>"));
        s.page("page", q -> {
            JsonObject pg = d.byId("Pages", q.i("id", 0));
            return pg == null ? html("", "صفحه یافت نشد") : html(J.s(pg, "Title"), J.s(pg, "Body"));
        });
    }

    private JsonObject product(int id, int type) {
        JsonObject x = d.product(id);
        if (x == null || J.i(x, "TypeProduct") != type || J.i(x, "Status") != 1) throw new Fail(1, "این مورد یافت نشد یا غیرفعال است");
        return x;
    }

    private boolean favorite(int user, JsonObject x) {
        for (JsonObject f : d.list("Favorites")) if (J.i(f, "UserId") == user && J.i(f, "ProductId") == J.i(x, "Id")) return true;
        return false;
    }

    private String avatar(JsonObject u) {
        return s.url(u != null && J.has(u, "ImageProfile") ? J.s(u, "ImageProfile") : J.s(d.settings(), "DefaultAvatar"));
    }

    static String fullName(JsonObject u) {
        return u == null ? "" : (J.s(u, "Name") + " " + J.s(u, "Family")).trim();
    }

    private JsonObject hostInfo(JsonObject h) {
        if (h == null || J.i(h, "UserType") != 2) return null;
        JsonObject hi = J.obj(h, "HostInfo");
        LocalDate since = J.date(J.s(h, "Date"));
        return J.o("RegisterDate", since == null ? "" : J.persian(since), "RegisterDateText", "عضویت از",
                "ResponseRate", J.s(hi, "ResponseRate"), "ResponseRateText", "نرخ پاسخگویی",
                "ResponseTime", J.s(hi, "ResponseTime"), "ResponseTimeText", "زمان پاسخگویی",
                "Verify", J.b(hi, "Verify"), "ButtonTextChat", "گفتگو با میزبان", "ButtonTextProfileView", "مشاهده پروفایل");
    }

    private JsonObject tree(JsonObject c) {
        JsonObject u = d.user(J.i(c, "UserId"));
        JsonObject x = d.product(J.i(c, "ProductId"));
        List<JsonObject> nodes = new ArrayList<>();
        for (JsonObject r : d.list("Comments"))
            if (J.i(r, "ParentId") == J.i(c, "Id") && J.i(c, "Id") > 0) {
                JsonObject ru = d.user(J.i(r, "UserId"));
                nodes.add(J.o("Body", J.s(r, "Body"), "Date", J.persian(J.date(J.s(r, "Date"))), "UserImage", avatar(ru), "UserOfName", fullName(ru)));
            }
        String rate = "";
        for (JsonObject r : J.i(c, "Type") == 1 ? d.list("Ratings") : new ArrayList<JsonObject>())
            if (J.i(r, "UserId") == J.i(c, "UserId") && J.i(r, "ProductId") == J.i(c, "ProductId")) rate = String.valueOf(J.i(r, "Rate"));
        return J.o("Id", J.i(c, "Id"), "Body", J.s(c, "Body"), "Date", J.persian(J.date(J.s(c, "Date"))), "ParentId", 0,
                "ProductId", J.i(c, "ProductId"), "ProductName", x == null ? "" : J.s(x, "Name"), "TypeProduct", x == null ? 0 : J.i(x, "TypeProduct"),
                "UserId", J.i(c, "UserId"), "UserImage", avatar(u), "UserOfName", fullName(u), "Rate", rate, "Advice", J.i(c, "Advice"),
                "PositivePoints", J.arr(c, "PositivePoints"), "WeekPoints", J.arr(c, "WeekPoints"), "nodes", nodes);
    }

    private JsonObject page(List<JsonObject> all, int page, int size) {
        page = Math.max(page, 1);
        size = Math.max(size, 1);
        all.sort(Comparator.comparing((JsonObject c) -> J.s(c, "Date")).reversed().thenComparing(c -> -J.i(c, "Id")));
        List<JsonObject> cut = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return J.o("TreeComments", J.map(cut, this::tree), "hasPageNext", all.size() > page * size, "PageNumber", page, "PageSize", size);
    }

    /** A page of a listing's comments (type 1) or questions (type 10), newest first, with their replies. */
    private JsonObject comments(int productId, int type, int pageNumber, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : d.list("Comments"))
            if (J.i(c, "ProductId") == productId && J.i(c, "Type") == type && J.i(c, "ParentId") == 0) all.add(c);
        return page(all, pageNumber, size);
    }

    /** A page of the comments guests left on a host's listings. */
    private JsonObject userComments(int userId, int pageNumber, int size) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : d.list("Comments")) {
            JsonObject x = d.product(J.i(c, "ProductId"));
            if (x != null && J.i(x, "HostId") == userId && J.i(c, "Type") == 1 && J.i(c, "ParentId") == 0) all.add(c);
        }
        return page(all, pageNumber, size);
    }

    private List<JsonObject> gallery(JsonObject x) {
        List<JsonObject> l = new ArrayList<>();
        for (int k = 0; k < J.arr(x, "Images").size(); k++) l.add(J.o("ImagePath", p.image(x, k), "ImageDesc", J.s(x, "Name")));
        return l;
    }

    private List<JsonObject> attributes(JsonObject x, String group) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : d.list("Attributes"))
            if (J.s(a, "Group").equals(group) && J.ints(x, "Attributes").contains(J.i(a, "Id")))
                l.add(J.o("NameAttribute", J.s(a, "Name"), "IconPath", s.url(J.s(a, "Icon")), "Description", J.s(a, "Description"),
                        "Enable", true, "Sub", new ArrayList<>()));
        return l;
    }

    private String share(JsonObject x) {
        return J.s(d.settings(), "ShareUrl") + x.get("Id");
    }

    private Object home(Req q) {
        JsonObject x = product(q.i("id", 0), Products.HOME);
        LocalDate from = J.date(q.s("CheckIn")), to = J.date(q.s("CheckOut"));
        int guests = Math.max(q.i("CountGuest", 1), 1), uid = q.userId();
        JsonObject card = p.homeCard(x, from, to, guests, null, null), h = p.host(x);
        boolean range = from != null && to != null && to.isAfter(from);
        List<JsonObject> laws = new ArrayList<>(), rooms = new ArrayList<>(), similar = new ArrayList<>();
        for (JsonObject a : d.list("Attributes"))
            if (J.s(a, "Group").equals("Law"))
                laws.add(J.o("NameAttribute", J.s(a, "Name"), "Description", J.s(a, "Description"),
                        "IsLaw", J.ints(x, "Attributes").contains(J.i(a, "Id")), "Sub", new ArrayList<>()));
        for (JsonObject r : J.objs(x, "Rooms")) {
            List<String> beds = new ArrayList<>();
            List<JsonObject> icons = new ArrayList<>();
            if (J.i(r, "Double") > 0) {
                beds.add(J.i(r, "Double") + " تخت دو نفره");
                icons.add(J.o("Count", J.i(r, "Double"), "Icon", s.url("files/bed-double.svg")));
            }
            if (J.i(r, "Single") > 0) {
                beds.add(J.i(r, "Single") + " تخت یک نفره");
                icons.add(J.o("Count", J.i(r, "Single"), "Icon", s.url("files/bed-single.svg")));
            }
            rooms.add(J.o("Title", J.s(r, "Title"), "Description", beds, "Image", icons));
        }
        for (JsonObject y : p.of(Products.HOME))
            if (J.i(y, "CityId") == J.i(x, "CityId") && J.i(y, "Id") != J.i(x, "Id")) similar.add(p.sliderCard(y));
        List<String> top = new ArrayList<>(), prices = new ArrayList<>();
        for (JsonObject a : attributes(x, "Main")) if (top.size() < 3) top.add(J.s(a, "NameAttribute"));
        String cur = " " + J.s(d.settings(), "Currency");
        prices.add("شب های عادی: " + Products.money(p.discounted(x, J.i(x, "Price"))) + cur);
        if (J.i(x, "WeekendPrice") > 0) prices.add("پنجشنبه و جمعه: " + Products.money(p.discounted(x, J.i(x, "WeekendPrice"))) + cur);
        if (J.i(x, "ExtraGuestPrice") > 0) prices.add("هر نفر اضافه: " + Products.money(J.i(x, "ExtraGuestPrice")) + cur);
        List<JsonObject> bold = new ArrayList<>();
        for (JsonObject b : J.objs(x, "Highlights"))
            bold.add(J.o("Id", bold.size() + 1, "Title", J.s(b, "Title"), "Description", J.s(b, "Description"), "Icon", s.url("files/highlight.svg")));
        double rate = p.rate(x);
        JsonObject det = J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"), "CategoryName", d.name("Categories", J.i(x, "CategoryId")),
                "CityName", p.city(x), "StateName", p.state(x), "Region", p.region(x), "Lat", J.s(x, "Lat"), "Lng", J.s(x, "Lng"),
                "Description", J.s(x, "Description"), "Define", J.s(x, "ShortDescription"),
                "Rate", Products.num(rate), "Rates", rate == 0 ? new ArrayList<>() : List.of(J.o("Title", "امتیاز میهمانان", "Rate", Products.num(rate))),
                "CommentCount", p.comments(x, 1), "CommentList", comments(J.i(x, "Id"), 1, 1, 10),
                "QuestionCount", p.comments(x, 10), "Questionlist", questions(J.i(x, "Id")),
                "Price", J.i(x, "Price"), "PriceWithDiscount", p.discounted(x, J.i(x, "Price")), "IsDiscount", J.i(x, "Discount") > 0,
                "PriceTotal", range ? p.total(x, from, to, guests) : 0, "PrePriceTotal", range ? J.s(card, "PrePrice2") : "",
                "PrePrice", "هر شب از", "PastPrice", J.s(card, "PastPrice"), "PricesList", prices, "PaymentNote", J.s(x, "PaymentNote"),
                "HostId", J.i(x, "HostId"), "HostName", fullName(h), "HostImage", avatar(h), "HostInfo", hostInfo(h),
                "IsFavorite", favorite(uid, x), "IsPrivateMessgae", h != null && J.i(h, "Id") != uid, "ShowReportButton", true,
                "ShareUrl", share(x), "TopBadge", card.get("TopBadge"), "TopFeatures", top, "BoldFeatures", bold,
                "BaseInformation", List.of(J.o("Name", "ظرفیت پایه", "Value", J.i(x, "BaseCapacity") + " نفر"),
                        J.o("Name", "حداکثر ظرفیت", "Value", J.i(x, "Capacity") + " نفر"), J.o("Name", "تعداد اتاق", "Value", J.i(x, "CountRoom") + " اتاق"),
                        J.o("Name", "متراژ", "Value", J.i(x, "Area") + " متر")),
                "MainFeatures", p.mainFeatures(x), "Features", attributes(x, "Main"), "View", attributes(x, "View"),
                "Services", attributes(x, "Service"), "OwnerLaws", laws, "Gallery", gallery(x),
                "HasVideo", J.has(x, "Video"), "Video", s.url(J.s(x, "Video")), "VideoThumbnail", J.has(x, "Video") ? p.image(x, 0) : "",
                "CheckInTime", J.s(x, "CheckInTime"), "CheckOutTime", J.s(x, "CheckOutTime"), "Floor", J.has(x, "Floor") ? J.s(x, "Floor") : "",
                "BuildingAge", J.i(x, "BuildingAge"), "TotalArea", J.i(x, "Area") + " متر", "TypeAssignment", J.s(x, "Assignment"),
                "MaximumCapacity", J.i(x, "Capacity"), "MaxCountGuest", String.valueOf(J.i(x, "Capacity")),
                "CountSingleBed", J.i(x, "CountSingleBed"), "CountTwoBed", J.i(x, "CountTwoBed"),
                "RoomData", J.o("Title", "فضای خواب", "Data", rooms),
                "MapShow", J.has(x, "Lat"), "MapUrl", s.url("web/map?lat=" + J.s(x, "Lat") + "&lng=" + J.s(x, "Lng")), "MapHeight", 600,
                "MiddleHtml", "", "TypeMiddleHtml", 0, "BottomHtml", "", "TypeBottomHtml", 0,
                "SliderProductData", J.o("Title", "اقامتگاه های مشابه در " + p.city(x), "TypeProduct", Products.HOME, "moreButton", false,
                        "ListProduct", similar, "CatId", 1, "City", J.i(x, "CityId"), "State", 0, "Area", "", "Tags", "", "TagsId", new ArrayList<>()));
        return J.o("Details", det);
    }

    private JsonObject questions(int productId) {
        JsonObject page = comments(productId, 10, 1, 10);
        return J.o("TreeQuestions", page.get("TreeComments"), "hasPageNext", page.get("hasPageNext"), "PageNumber", 1, "PageSize", 10);
    }

    /** A tour's or experience's details (Details / Detailsex): for a tour CityName is where it starts, Destination* where it goes. */
    private JsonObject trip(Req q, JsonObject x) {
        JsonObject h = p.host(x), src = d.byId("Cities", J.i(x, "SourceCityId"));
        boolean tour = J.i(x, "TypeProduct") == Products.TOUR;
        String cur = " " + J.s(d.settings(), "Currency");
        List<JsonObject> dates = new ArrayList<>();
        for (JsonObject t : p.dates(x)) {
            LocalDate day = J.date(J.s(t, "Date"));
            boolean room = p.free(t) > 0;
            dates.add(J.o("Id", J.i(t, "Id"), "Date", J.persian(day), "Name", J.persian(day) + " - " + p.free(t) + " نفر ظرفیت",
                    "Price", Products.money(p.discounted(x, J.i(t, "Price"))) + cur, "Status", room ? "ظرفیت دارد" : "ظرفیت تکمیل",
                    "IsCapacity", room, "DurationTravel", J.i(x, "Duration") + " روز", "hasDiscount", J.i(x, "Discount") > 0, "DiscountId", 0));
        }
        List<JsonObject> features = new ArrayList<>();
        for (JsonElement f : J.arr(x, "Features")) features.add(J.o("NameAttribute", f.getAsString()));
        StringBuilder plan = new StringBuilder();
        for (JsonObject w : J.objs(x, "WorkPlan")) plan.append(J.s(w, "Day")).append(": ").append(J.s(w, "Description")).append("\n");
        int price = p.price(x);
        JsonObject o = J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"), "ShortDescription", J.s(x, "Description"), "Note", J.s(x, "Note"),
                "CityName", tour && src != null ? J.s(src, "Name") : p.city(x), "StateName", tour && src != null ? d.name("States", J.i(src, "StateId")) : p.state(x),
                "RegionName", tour ? "" : p.region(x), "DestinationCiryName", p.city(x), "DestinationStateName", p.state(x),
                "DestinationRegionName", p.region(x), "DatesAvailable", dates, "Expired", price == 0, "ExpiredText", "ظرفیت تکمیل",
                "StatusDate", dates.isEmpty() ? "تاریخ بعدی به زودی اعلام می شود" : "", "Price", price, "PriceWithDiscount", p.discounted(x, price),
                "IsDiscount", J.i(x, "Discount") > 0, "Discount", J.i(x, "Discount") > 0 ? J.i(x, "Discount") + "%" : "", "PrePrice", "از",
                "DepositPrice", J.i(x, "DepositPrice"), "DurationTravel", J.i(x, "Duration") + " روز", "Features", features,
                "MainFeatures", p.mainFeatures(x), "Gallery", gallery(x), "HostId", J.i(x, "HostId"), "HostName", fullName(h),
                "HostImage", avatar(h), "HostUsername", h == null ? "" : J.s(h, "Mobile"), "AboutHost", h == null ? "" : J.s(h, "AboutMe"),
                "IsFavorite", favorite(q.userId(), x), "IsPrivateMessgae", h != null && J.i(h, "Id") != q.userId(), "Language", J.s(x, "Language"),
                "Rate", Products.num(p.rate(x)), "ShareUrl", share(x), "TypeHuman", J.s(x, "TypeHuman"),
                "Vehicle", d.name("Vehicles", J.i(x, "VehicleId")), "VehicleInfo", J.s(x, "VehicleInfo"), "StayName", J.s(x, "Stay"),
                "WorkPlan", plan.toString().trim(), "WorkPlanList", tour ? J.arr(x, "WorkPlan") : null, "CommentList", comments(J.i(x, "Id"), 1, 1, 10),
                "MiddleHtml", "", "BottomHtml", "", "TypeMiddleHtml", 0, "TypeBottomHtml", 0, "PrePreview", false, "PrePreviewMessage", "");
        return o;
    }

    private Object sendComment(Req q) {
        JsonObject u = q.needUser();
        JsonObject x = d.product(q.i("typeid", 0));
        if (x == null) throw new Fail(1, "این مورد یافت نشد");
        if (q.s("body").isEmpty()) throw new Fail(1, "متن دیدگاه را وارد کنید");
        int parent = q.i("parenid", 0);
        if (parent > 0 && d.byId("Comments", parent) == null) throw new Fail(1, "دیدگاه مورد نظر یافت نشد");
        d.add("Comments", J.o("Type", q.i("type", 1) == 10 ? 10 : 1, "ProductId", J.i(x, "Id"), "UserId", J.i(u, "Id"), "Body", q.s("body"),
                "ParentId", parent, "Date", d.today().toString()));
        return J.o("errorDescription", "دیدگاه شما ثبت شد");
    }

    private Object rate(Req q) {
        JsonObject u = q.needUser();
        JsonObject x = d.product(q.i("typeid", 0));
        int r = q.i("rating", 0);
        if (x == null) throw new Fail(1, "این مورد یافت نشد");
        if (r < 1 || r > 5) throw new Fail(1, "امتیاز باید بین ۱ تا ۵ باشد");
        for (JsonObject old : d.list("Ratings"))
            if (J.i(old, "UserId") == J.i(u, "Id") && J.i(old, "ProductId") == J.i(x, "Id")) {
                old.addProperty("Rate", r);
                return J.o("errorDescription", "امتیاز شما ثبت شد");
            }
        d.add("Ratings", J.o("UserId", J.i(u, "Id"), "ProductId", J.i(x, "Id"), "Rate", r));
        return J.o("errorDescription", "امتیاز شما ثبت شد");
    }

    /** type 1 adds (or, when already there, removes: the tour and experience screens always send 1); type 2 removes. */
    private Object favorite(Req q) {
        int uid = J.i(q.needUser(), "Id");
        JsonObject x = d.product(q.i("typeid", 0));
        if (x == null) throw new Fail(1, "این مورد یافت نشد");
        for (JsonObject f : d.list("Favorites"))
            if (J.i(f, "UserId") == uid && J.i(f, "ProductId") == J.i(x, "Id")) {
                d.remove("Favorites", f);
                return J.o("errorDescription", "از علاقه مندی ها حذف شد");
            }
        if (q.i("type", 1) == 2) throw new Fail(1, "این مورد در علاقه مندی های شما نیست");
        d.add("Favorites", J.o("UserId", uid, "ProductId", J.i(x, "Id"), "Date", d.today().toString()));
        return J.o("errorDescription", "به علاقه مندی ها اضافه شد");
    }

    private Object favorites(Req q) {
        int uid = J.i(q.needUser(), "Id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject f : d.list("Favorites")) {
            JsonObject x = d.product(J.i(f, "ProductId"));
            if (J.i(f, "UserId") != uid || x == null) continue;
            if (q.i("city", 0) > 0 && J.i(x, "CityId") != q.i("city", 0) || q.i("state", 0) > 0 && p.stateId(x) != q.i("state", 0)) continue;
            all.add(J.o("Id", J.i(f, "Id"), "ProductId", J.i(x, "Id"), "ProductName", J.s(x, "Name"), "ProductImage", p.image(x, 0),
                    "TypeProduct", J.i(x, "TypeProduct")));
        }
        int page = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        return J.o("ListFavorites", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)),
                "HasPageNext", all.size() > page * size);
    }

    private Object wall(Req q) {
        JsonObject u = d.user(q.i("id", 0));
        if (u == null) throw new Fail(1, "کاربر یافت نشد");
        JsonObject info = AccountApi.userInfo(s, u);
        List<JsonObject> last = new ArrayList<>(), travel = new ArrayList<>();
        double sum = 0;
        int rated = 0;
        for (JsonObject x : p.of(0))
            if (J.i(x, "HostId") == J.i(u, "Id")) {
                last.add(J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"), "ImageUrl", p.image(x, 0), "TypeProduct", J.i(x, "TypeProduct")));
                if (p.rate(x) > 0) {
                    sum += p.rate(x);
                    rated++;
                }
            }
        info.addProperty("RateProducts", rated == 0 ? "0" : Products.num(Math.round(sum / rated * 10) / 10.0));
        for (JsonObject t : d.list("Travelogues"))
            if (J.i(t, "UserId") == J.i(u, "Id")) {
                List<JsonObject> g = new ArrayList<>();
                for (JsonElement i : J.arr(t, "Images")) g.add(J.o("ImagePath", s.url(i.getAsString())));
                if (g.isEmpty()) g.add(J.o("ImagePath", s.url(J.s(d.settings(), "DefaultProductImage"))));
                travel.add(J.o("Id", J.i(t, "Id"), "UserId", J.i(u, "Id"), "Title", J.s(t, "Title"), "Body", J.s(t, "Body"),
                        "Description", J.s(t, "Body"), "Date", J.persian(J.date(J.s(t, "Date"))), "Gallery", g, "Status", 1, "ShowComment", false));
            }
        JsonObject guestComments = userComments(J.i(u, "Id"), 1, 10);
        int count = 0;
        for (JsonObject c : d.list("Comments")) {
            JsonObject x = d.product(J.i(c, "ProductId"));
            if (x != null && J.i(x, "HostId") == J.i(u, "Id") && J.i(c, "Type") == 1 && J.i(c, "ParentId") == 0) count++;
        }
        return J.o("UserInfo", info, "HostInfo", hostInfo(u), "LastProducts", last, "Travelogues", travel,
                "TreeUserComments", guestComments, "TreeHostComments", null, "CommentsCount", count, "CommentStyle", 2,
                "CommentPreProduct", "دیدگاه برای", "IsMyWall", q.userId() == J.i(u, "Id"), "SendCommentForThisUser", false);
    }

    private Object message(Req q) {
        JsonObject u = q.needUser();
        int rid = q.i("receiveuser", 0);
        JsonObject to = d.user(rid);
        if (to == null && rid != 0) throw new Fail(1, "گیرنده پیام یافت نشد");
        if (rid == J.i(u, "Id")) throw new Fail(1, "ارسال پیام به خودتان ممکن نیست");
        if (q.s("message").isEmpty() && rid != 0 && q.l("RequestId", 0) == 0) throw new Fail(1, "متن پیام را وارد کنید");
        if (!q.s("message").isEmpty())
            d.add("Messages", J.o("From", J.i(u, "Id"), "To", rid, "ProductId", q.i("productid", 0), "Type", q.i("type", 1),
                    "RequestId", q.l("RequestId", 0), "Body", q.s("message"), "Date", LocalDateTime.now().withNano(0).toString(), "Read", false));
        return J.o("errorDescription", "پیام شما ارسال شد", "Link", s.url("web/chat?u=" + J.i(u, "Id") + "&with=" + rid));
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** The conversations of user u (with one user, or with=0 support, when given); opening them marks messages to u read. */
    private String chat(Req q) {
        int me = q.i("u", q.userId()), with = q.i("with", -1);
        StringBuilder b = new StringBuilder();
        for (JsonObject m : d.list("Messages")) {
            int from = J.i(m, "From"), to = J.i(m, "To");
            if (from != me && to != me || with >= 0 && from != with && to != with) continue;
            if (to == me) m.addProperty("Read", true);
            JsonObject x = d.product(J.i(m, "ProductId"));
            b.append("<div class=\"").append(from == me ? "me" : "other").append("\"><b>").append(esc(fullName(d.user(from))))
                    .append("</b> <small>").append(J.s(m, "Date").replace('T', ' ')).append(x == null ? "" : " - " + esc(J.s(x, "Name")))
                    .append("</small><p>").append(esc(J.s(m, "Body"))).append("</p></div>");
        }
        return html(with > 0 ? "گفتگو با " + fullName(d.user(with)) : with == 0 ? "پشتیبانی" : "پیام ها", b.length() == 0 ? "<p>پیامی نیست</p>" : b.toString());
    }
}
