// Stand-in for the app's own server (its /myapi/v1/ API), which can't be had: the home feed, listing search
// and filters, cities, regions, places and hosts.
package com.prinelix.mihmansho.server;

import com.google.gson.JsonObject;
import com.prinelix.mihmansho.Model.City;
import com.prinelix.mihmansho.Model.Categorymanagement;
import com.prinelix.mihmansho.Model.Homes;
import com.prinelix.mihmansho.Model.Mizban;
import com.prinelix.mihmansho.Model.Modeltourcity;
import com.prinelix.mihmansho.Model.ResponseMahale;
import com.prinelix.mihmansho.Model.Responsecityregion;
import com.prinelix.mihmansho.Model.Responsegettagcity;
import com.prinelix.mihmansho.Model.SearchMap.ResponseSearchMap;
import com.prinelix.mihmansho.Model.Tours;
import com.prinelix.mihmansho.Model.filters.Modelfilters;
import com.prinelix.mihmansho.Model.modelgethomepageitem;
import com.prinelix.mihmansho.server.StandInServer.Req;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Part 2 (browsing): FilterAndSearch* over the listings, the filters that exist in the data, places. */
public class BrowseApi {
    private static final String[] INT_KEYS = {"City", "State", "RegionId", "LocationId", "CategoryId", "MinPrice", "MaxPrice",
            "countguest", "CountRoom", "PriceClass", "Specific", "Duration", "SourceCity", "TypeCar", "TypeSort", "TypeResult"};
    private static final String[] TEXT_KEYS = {"Search", "Area", "SpecificString", "StartDate", "EndDate", "Lat", "Lng"};
    private final StandInServer s;
    private final Data d;
    private final Products p;

    BrowseApi(StandInServer server) {
        s = server;
        d = server.data();
        p = new Products(server);
        s.on("FilterAndSearchHome", Homes.class, q -> search(q, Products.HOME));
        s.on("FilterAndSearchTour", Tours.class, q -> search(q, Products.TOUR));
        s.on("FilterAndSearchExperience", Tours.class, q -> search(q, Products.EXPERIENCE));
        s.on("Getsearchfilter", Modelfilters.class, this::filters);
        s.on("gethomepageitem", modelgethomepageitem.class, this::feed);
        s.on("getcitiesproduct", City.class, q -> J.o("Cities", J.map(cities(q.i("typeproduct", 0)),
                c -> J.o("CityId", J.i(c, "Id"), "CityName", J.s(c, "Name"), "StateId", J.i(c, "StateId")))));
        s.on("gettagcity", Responsegettagcity.class, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (int t : tags(q.i("typeproduct", 0), q.i("cityid", 0))) l.add(tag(d.byId("Tags", t), false));
            return J.o("List", l);
        });
        s.on("getcityandregion", Responsecityregion.class, this::places);
        s.on("SearchRegion", ResponseMahale.class, this::regions);
        s.on("searchmapapi", ResponseSearchMap.class, this::map);
        s.on("gettourcities", Modeltourcity.class, q -> tourCities());
        s.on("getcategory", Categorymanagement.class, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : d.list("Categories"))
                if (J.i(c, "TypeProduct") == q.i("typeproduct", 0)) l.add(category(c));
            return J.o("CategoryList", l, "Filters", J.map(d.list("ProductStatuses"), x -> J.o("Key", J.i(x, "Id"), "Value", J.s(x, "Name"))));
        });
        s.on("filterandsearchmizban", Mizban.class, this::hosts);
    }

    /** The listing filter of a call: the FilterAndSearch* parameters as one object (the feed's sliders use the same keys). */
    static JsonObject filter(Req q) {
        JsonObject f = new JsonObject();
        for (String k : INT_KEYS) if (q.has(k)) f.addProperty(k, q.i(k, 0));
        for (String k : TEXT_KEYS) if (q.has(k)) f.addProperty(k, q.s(k));
        f.add("Tag", J.tree(q.ints("Tag")));
        f.add("FilterAttribute", J.tree(q.ints("FilterAttribute")));
        f.addProperty("IsLastSecond", q.b("IsLastSecond"));
        f.addProperty("IsReadyReserve", q.b("IsReadyReserve"));
        return f;
    }

    private boolean rule(JsonObject x, String rule) {
        switch (rule) {
            case "Discount":
                return J.i(x, "Discount") > 0;
            case "LastSecond":
                return J.b(J.obj(x, "LastSecond"), "Active");
            case "ReadyReserve":
                return J.b(J.obj(x, "ReadyReserve"), "Active");
            case "Video":
                return J.has(x, "Video");
            default:
                return true;
        }
    }

    private boolean near(JsonObject x, JsonObject place) {
        return Products.km(J.d(x, "Lat"), J.d(x, "Lng"), J.d(place, "Lat"), J.d(place, "Lng")) <= Math.max(J.d(place, "Radius"), 1);
    }

    private boolean matches(JsonObject x, JsonObject f) {
        int price = p.discounted(x, p.price(x));
        String text = (J.s(x, "Name") + " " + J.s(x, "Description") + " " + J.s(x, "ShortDescription") + " " + p.city(x) + " "
                + p.region(x) + " " + d.name("Categories", J.i(x, "CategoryId"))).toLowerCase();
        if (J.i(f, "City") > 0 && J.i(x, "CityId") != J.i(f, "City")) return false;
        if (J.i(f, "State") > 0 && p.stateId(x) != J.i(f, "State")) return false;
        if (J.i(f, "RegionId") > 0 && J.i(x, "RegionId") != J.i(f, "RegionId")) return false;
        if (J.i(f, "LocationId") > 0 && (d.byId("Locations", J.i(f, "LocationId")) == null || !near(x, d.byId("Locations", J.i(f, "LocationId")))))
            return false;
        if (J.i(f, "CategoryId") > 1 && !p.categories(x).contains(J.i(f, "CategoryId"))) return false;
        if (J.i(f, "MinPrice") > 0 && price < J.i(f, "MinPrice")) return false;
        if (J.i(f, "MaxPrice") > 0 && price > J.i(f, "MaxPrice")) return false;
        if (J.i(f, "CountRoom") > 0 && J.i(x, "CountRoom") < J.i(f, "CountRoom")) return false;
        JsonObject pc = d.byId("PriceClasses", J.i(f, "PriceClass"));
        if (pc != null && (price < J.i(pc, "Min") || J.i(pc, "Max") > 0 && price >= J.i(pc, "Max"))) return false;
        List<Integer> tags = J.ints(f, "Tag"), attrs = J.ints(f, "FilterAttribute");
        if (!tags.isEmpty() && Collections.disjoint(tags, J.ints(x, "Tags"))) return false;
        if (!J.ints(x, "Attributes").containsAll(attrs)) return false;
        for (String w : J.s(f, "Search").toLowerCase().split("\\s+")) if (!text.contains(w)) return false;
        String area = J.s(f, "Area");
        if (!area.isEmpty() && !p.region(x).equals(area) && !p.city(x).equals(area) && !J.s(x, "Address").contains(area)) {
            boolean hit = false;
            for (JsonObject l : d.list("Locations")) hit |= J.s(l, "Name").equals(area) && near(x, l);
            if (!hit) return false;
        }
        List<String> keys = new ArrayList<>();
        if (J.i(f, "Specific") > 0) keys.add(String.valueOf(J.i(f, "Specific")));
        for (String k : J.s(f, "SpecificString").split(",")) if (!k.trim().isEmpty()) keys.add(k.trim());
        for (JsonObject sp : d.list("Specifics")) if (keys.contains(String.valueOf(J.i(sp, "Key"))) && !rule(x, J.s(sp, "Rule"))) return false;
        if (J.b(f, "IsLastSecond") && !rule(x, "LastSecond") || J.b(f, "IsReadyReserve") && !rule(x, "ReadyReserve")) return false;
        if (J.i(f, "Duration") > 0 && J.i(x, "Duration") != J.i(f, "Duration")) return false;
        if (J.i(f, "SourceCity") > 0 && J.i(x, "SourceCityId") != J.i(f, "SourceCity")) return false;
        if (J.i(f, "TypeCar") > 0 && J.i(x, "VehicleId") != J.i(f, "TypeCar")) return false;
        LocalDate from = J.date(J.s(f, "StartDate")), to = J.date(J.s(f, "EndDate"));
        return (from == null && J.i(f, "countguest") <= 0) || p.available(x, from, to, J.i(f, "countguest"));
    }

    private static Double coord(JsonObject f, String k) {
        try {
            return J.s(f, k).isEmpty() ? null : Double.valueOf(J.s(f, k));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The matching listings, sorted by TypeSort (1 newest, 2 suggested, 3 cheapest, 4 dearest, 5 most reviewed; TypeResult 8 nearest). */
    List<JsonObject> find(int type, JsonObject f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : p.of(type)) if (matches(x, f)) l.add(x);
        Double lat = coord(f, "Lat"), lng = coord(f, "Lng");
        Comparator<JsonObject> c;
        if (J.i(f, "TypeResult") == 8 && lat != null && lng != null)
            c = Comparator.comparingDouble(x -> Products.km(lat, lng, J.d(x, "Lat"), J.d(x, "Lng")));
        else switch (J.i(f, "TypeSort")) {
            case 1:
                c = Comparator.comparingInt((JsonObject x) -> J.i(x, "Id")).reversed();
                break;
            case 3:
                c = Comparator.comparingInt(x -> p.discounted(x, p.price(x)));
                break;
            case 4:
                c = Comparator.comparingInt((JsonObject x) -> p.discounted(x, p.price(x))).reversed();
                break;
            case 5:
                c = Comparator.comparingInt((JsonObject x) -> p.comments(x, 1)).reversed();
                break;
            default:
                c = Comparator.comparingDouble((JsonObject x) -> p.rate(x)).reversed().thenComparingInt(x -> -p.comments(x, 1));
        }
        l.sort(c);
        return l;
    }

    private Object search(Req q, int type) {
        JsonObject f = filter(q);
        List<JsonObject> all = find(type, f);
        int page = Math.max(q.i("PageNumber", 1), 1), size = Math.max(q.i("PageSize", 10), 1);
        List<JsonObject> cut = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        LocalDate from = J.date(q.s("StartDate")), to = J.date(q.s("EndDate"));
        Double lat = coord(f, "Lat"), lng = coord(f, "Lng");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject x : cut)
            cards.add(type == Products.HOME ? p.homeCard(x, from, to, q.i("countguest", 1), lat == null || lng == null ? null : lat, lng) : p.card(x));
        String what = type == Products.HOME ? "اقامتگاه" : type == Products.TOUR ? "تور" : "تجربه";
        JsonObject o = J.o("ListProduct", cards, "hasPageNext", all.size() > page * size, "PageNumber", page, "PageSize", size,
                "Description", all.isEmpty() ? "موردی با این مشخصات یافت نشد" : all.size() + " " + what + " یافت شد");
        if (type == Products.HOME) {
            o.addProperty("CheckIn", from == null ? "" : J.persian(from));
            o.addProperty("CheckOut", to == null ? "" : J.persian(to));
            o.addProperty("CountDay", from == null || to == null ? 0 : (int) (to.toEpochDay() - from.toEpochDay()));
            o.addProperty("CountGuest", q.i("countguest", 0));
        } else o.add("Tag", J.tree(q.ints("Tag")));
        return o;
    }

    private List<JsonObject> cities(int type) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (JsonObject x : p.of(type)) ids.add(J.i(x, "CityId"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : d.list("Cities")) if (ids.contains(J.i(c, "Id"))) l.add(c);
        return l;
    }

    /** Tags used by the listings of a type (and city). */
    private Set<Integer> tags(int type, int city) {
        Set<Integer> t = new TreeSet<>();
        for (JsonObject x : p.of(type)) if (city <= 0 || J.i(x, "CityId") == city) t.addAll(J.ints(x, "Tags"));
        t.removeIf(id -> d.byId("Tags", id) == null);
        return t;
    }

    private JsonObject tag(JsonObject t, boolean selected) {
        return J.o("TagId", J.i(t, "Id"), "TagName", J.s(t, "Name"), "TagImage", s.url(J.s(t, "Image")), "PriceId", 0, "Selected", selected);
    }

    private JsonObject category(JsonObject c) {
        return J.o("Id", J.i(c, "Id"), "Name", J.s(c, "Name"), "EnglishName", J.s(c, "EnglishName"), "ParentId", J.i(c, "ParentId"),
                "Level", J.i(c, "ParentId") == 0 ? 0 : 1, "Active", true, "MainPage", true, "AdvImage", s.url(J.s(c, "Image")));
    }

    private static JsonObject section(String name, boolean on, boolean multi, List<JsonObject> list) {
        return J.o("FilterName", name, "FilterStatus", on && (list == null || !list.isEmpty()), "MultiSelect", multi, "List", list);
    }

    private Object filters(Req q) {
        int type = q.i("Typeproduct", Products.HOME), city = q.i("CityId", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject x : p.of(type)) if (city <= 0 || J.i(x, "CityId") == city) items.add(x);
        int min = Integer.MAX_VALUE, max = 0, rooms = 0, guests = 0;
        Set<Integer> cats = new TreeSet<>(), attrs = new TreeSet<>(), durations = new TreeSet<>(), cars = new TreeSet<>();
        for (JsonObject x : items) {
            int price = p.discounted(x, p.price(x));
            min = Math.min(min, price);
            max = Math.max(max, price);
            rooms = Math.max(rooms, J.i(x, "CountRoom"));
            guests = Math.max(guests, J.i(x, "Capacity"));
            cats.addAll(p.categories(x));
            attrs.addAll(J.ints(x, "Attributes"));
            if (J.i(x, "Duration") > 0) durations.add(J.i(x, "Duration"));
            if (J.i(x, "VehicleId") > 0) cars.add(J.i(x, "VehicleId"));
        }
        int cat = q.i("CategoryId", 1);
        List<JsonObject> catList = new ArrayList<>();
        for (JsonObject c : d.list("Categories"))
            if (cats.contains(J.i(c, "Id")) || J.i(c, "Id") == 1)
                catList.add(J.o("Id", J.i(c, "Id"), "Name", J.s(c, "Name"), "Default", J.i(c, "Id") == cat, "Selected", J.i(c, "Id") == cat,
                        "TypeResult", 0, "TypeSort", 0));
        List<Integer> sel = q.ints("Tags");
        List<JsonObject> tagList = new ArrayList<>();
        for (int t : tags(type, city)) tagList.add(tag(d.byId("Tags", t), sel.contains(t)));
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (String g : new String[]{"Main", "View", "Law"}) groups.put(g, new ArrayList<>());
        for (JsonObject a : d.list("Attributes"))
            if (attrs.contains(J.i(a, "Id")) && groups.containsKey(J.s(a, "Group")))
                groups.get(J.s(a, "Group")).add(J.o("Id", J.i(a, "Id"), "AttributeId", J.i(a, "Id"), "AttributeName", J.s(a, "Name"),
                        "AttributeIcon", s.url(J.s(a, "Icon")), "Selected", false));
        for (JsonObject x : groups.get("Main")) x.remove("Id");
        for (JsonObject x : groups.get("View")) x.remove("Id");
        List<JsonObject> sorts = new ArrayList<>(), specifics = new ArrayList<>(), priceClasses = new ArrayList<>(), dur = new ArrayList<>(), car = new ArrayList<>();
        for (JsonObject x : d.list("Sorts"))
            if (J.i(x, "TypeProduct") == 0 || J.i(x, "TypeProduct") == type)
                sorts.add(J.o("Name", J.s(x, "Name"), "TypeSort", J.i(x, "TypeSort"), "Default", J.b(x, "Default"),
                        "TypeResult", J.has(x, "TypeResult") ? J.i(x, "TypeResult") : type == Products.HOME ? 7 : 1));
        for (JsonObject x : d.list("Specifics"))
            specifics.add(J.o("Key", J.i(x, "Key"), "Value", J.s(x, "Value"), "Defaultt", false, "Selected", false));
        if (type == Products.HOME)
            for (JsonObject x : d.list("PriceClasses"))
                priceClasses.add(J.o("PriceId", J.i(x, "Id"), "PriceName", J.s(x, "Name"), "IconPath", s.url(J.s(x, "Icon")), "Default", false));
        for (int k : durations) dur.add(J.o("Id", k, "Name", k + " روز", "Default", false, "Selected", false, "TypeResult", 0, "TypeSort", 0));
        for (int k : cars) car.add(J.o("Id", k, "Name", d.name("Vehicles", k), "Default", false, "Selected", false, "TypeResult", 0, "TypeSort", 0));
        JsonObject c = d.byId("Cities", city);
        boolean home = type == Products.HOME;
        return J.o("Categories", section("دسته بندی", true, false, catList),
                "Price", J.o("FilterName", "محدوده قیمت", "FilterStatus", !items.isEmpty(), "DefaultMinPrice", items.isEmpty() ? 0 : min, "DefaultMaxPrice", max),
                "PriceClass", section("کلاس قیمتی", home, false, priceClasses),
                "Tags", section("ویژگی های خاص", true, true, tagList),
                "CountRoom", J.o("FilterName", "تعداد اتاق", "FilterStatus", home && rooms > 0, "MultiSelect", false, "Min", 0, "Max", rooms, "Defalut", 0),
                "CountGuest", J.o("FilterName", "تعداد نفرات", "FilterStatus", guests > 0, "MultiSelect", false, "Min", 1, "Max", Math.max(guests, 1), "Defalut", 1),
                "MainFeatures", section("امکانات", home, true, groups.get("Main")),
                "View", section("چشم انداز", home, true, groups.get("View")),
                "OwnerLaws", section("قوانین", home, true, groups.get("Law")),
                "Sort", section("مرتب سازی", true, false, sorts),
                "Specific", section("پیشنهاد ویژه", true, false, specifics),
                "SpecificString", section("پیشنهاد ویژه", true, true, specifics),
                "Duration", section("مدت", !home, false, dur),
                "Vehicle", section("وسیله نقلیه", type == Products.TOUR, false, car),
                "Distance", J.o("FilterName", "فاصله", "FilterStatus", home),
                "Html", J.o("CityHtml", c == null ? "" : J.s(c, "Html"), "CityHtmlId", city, "SearchHtml", ""));
    }

    private Object feed(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : d.list("HomePage")) {
            if (J.i(item, "UserType") != 0 && J.i(item, "UserType") != q.i("UserType", 1)) continue;
            String kind = J.s(item, "Type");
            if (kind.equals("Images")) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject x : J.objs(item, "Items")) {
                    JsonObject c = x.deepCopy();
                    c.addProperty("ImgUrl", s.url(J.s(x, "ImgUrl")));
                    l.add(c);
                }
                out.add(J.o("SliderImageData", J.o("Title", J.s(item, "Title"), "List", l, "ObjectType", 1)));
            } else if (kind.equals("Products")) {
                JsonObject f = J.has(item, "Filter") ? J.obj(item, "Filter") : new JsonObject();
                List<JsonObject> all = find(J.i(item, "TypeProduct"), f);
                int n = J.i(item, "Count") > 0 ? J.i(item, "Count") : 8;
                if (all.isEmpty()) continue;
                StringBuilder tagNames = new StringBuilder();
                for (int t : J.ints(f, "Tag")) tagNames.append(tagNames.length() == 0 ? "" : "، ").append(d.name("Tags", t));
                out.add(J.o("SliderProductData", J.o("Title", J.s(item, "Title"), "TypeProduct", J.i(item, "TypeProduct"),
                        "moreButton", all.size() > n, "ListProduct", J.map(all.subList(0, Math.min(n, all.size())), p::sliderCard),
                        "CatId", J.has(f, "CategoryId") ? J.i(f, "CategoryId") : 1, "City", J.i(f, "City"), "State", J.i(f, "State"),
                        "Area", J.s(f, "Area"), "Tags", tagNames.toString(), "TagsId", J.ints(f, "Tag"), "Lat", J.s(f, "Lat"), "Lng", J.s(f, "Lng"))));
            } else if (kind.equals("Hosts")) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject h : hostList("", 0)) {
                    double sum = 0;
                    int n = 0;
                    for (JsonObject x : p.of(0))
                        if (J.i(x, "HostId") == J.i(h, "Id") && p.rate(x) > 0) {
                            sum += p.rate(x);
                            n++;
                        }
                    l.add(J.o("Id", J.i(h, "Id"), "UserId", J.i(h, "Id"), "ObjectTitle", (J.s(h, "Name") + " " + J.s(h, "Family")).trim(),
                            "ObjectSubTitle", d.name("Cities", J.i(h, "CityId")), "Image", s.url(J.has(h, "ImageProfile") ? J.s(h, "ImageProfile")
                                    : J.s(d.settings(), "DefaultAvatar")), "Rate", n == 0 ? 0 : (int) Math.round(sum / n), "CityId", J.i(h, "CityId"),
                            "TypeAction", 3, "TypeProduct", 0, "ProductId", 0, "Link", "", "HtmlView", ""));
                }
                out.add(J.o("SliderObjectData", J.o("Title", J.s(item, "Title"), "ListObject", l, "ObjectType", 3)));
            } else if (kind.equals("Html")) {
                out.add(J.o("HtmlObjectData", J.o("Title", J.s(item, "Title"), "HtmLView", J.s(item, "Html"), "Link", s.url(J.s(item, "Link")),
                        "Height", J.i(item, "Height"), "Type", 1, "ObjectType", 4)));
            }
        }
        return J.o("result", out);
    }

    /** Hosts (users of type 2) by name and by a city they have listings in. */
    private List<JsonObject> hostList(String search, int city) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : d.list("Users")) {
            if (J.i(u, "UserType") != 2) continue;
            boolean inCity = city <= 0 || J.i(u, "CityId") == city;
            for (JsonObject x : p.of(0)) inCity |= J.i(x, "HostId") == J.i(u, "Id") && J.i(x, "CityId") == city;
            if (inCity && (J.s(u, "Name") + " " + J.s(u, "Family")).contains(search)) l.add(u);
        }
        return l;
    }

    private Object hosts(Req q) {
        List<JsonObject> all = hostList(q.s("search"), q.i("city", 0));
        int page = Math.max(q.i("pagenumber", 1), 1), size = Math.max(q.i("pagesize", 10), 1);
        List<JsonObject> cut = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return J.o("ListProduct", J.map(cut, u -> J.o("Id", J.i(u, "Id"), "Name", (J.s(u, "Name") + " " + J.s(u, "Family")).trim(),
                "CityName", d.name("Cities", J.i(u, "CityId")), "Image", s.url(J.has(u, "ImageProfile") ? J.s(u, "ImageProfile")
                        : J.s(d.settings(), "DefaultAvatar")))));
    }

    private static boolean has(String text, String phrase) {
        return !phrase.isEmpty() && text.contains(phrase);
    }

    private Object places(Req q) {
        int type = q.i("TypeProduct", Products.HOME);
        String phrase = q.s("phrase");
        List<JsonObject> tagHome = new ArrayList<>(), cityHome = new ArrayList<>(), regionHome = new ArrayList<>(),
                locationHome = new ArrayList<>(), results = new ArrayList<>();
        for (int t : tags(type, 0)) {
            JsonObject tg = d.byId("Tags", t);
            if (phrase.isEmpty() || has(J.s(tg, "Name"), phrase))
                tagHome.add(J.o("TagId", Collections.singletonList(t), "Tag", J.s(tg, "Name"), "Text", J.s(tg, "Name"), "Lat", "", "Lng", ""));
        }
        for (JsonObject c : cities(type))
            if (phrase.isEmpty() || has(J.s(c, "Name"), phrase))
                cityHome.add(J.o("CityId", J.i(c, "Id"), "CityName", J.s(c, "Name"), "StateId", J.i(c, "StateId"),
                        "Text", J.s(c, "Name") + "، " + d.name("States", J.i(c, "StateId")), "Lat", J.s(c, "Lat"), "Lng", J.s(c, "Lng")));
        if (!phrase.isEmpty()) {
            for (JsonObject r : d.list("Regions"))
                if (has(J.s(r, "Name"), phrase)) {
                    JsonObject c = d.byId("Cities", J.i(r, "CityId"));
                    regionHome.add(J.o("Id", J.i(r, "Id"), "CityId", J.i(r, "CityId"), "StateId", J.i(c, "StateId"),
                            "Text", J.s(r, "Name") + "، " + J.s(c, "Name"), "AreaSearch", J.s(r, "Name")));
                }
            for (JsonObject l : d.list("Locations"))
                if (has(J.s(l, "Name"), phrase)) {
                    JsonObject c = d.byId("Cities", J.i(l, "CityId"));
                    locationHome.add(J.o("Id", J.i(l, "Id"), "CityId", J.i(l, "CityId"), "StateId", J.i(c, "StateId"),
                            "Text", J.s(l, "Name") + "، " + J.s(c, "Name"), "LocationSearch", J.s(l, "Name"), "Lat", J.s(l, "Lat"), "Lng", J.s(l, "Lng")));
                }
            for (JsonObject x : p.of(type))
                if (has(J.s(x, "Name"), phrase))
                    results.add(J.o("Id", J.i(x, "Id"), "Name", J.s(x, "Name"), "CategoryName", d.name("Categories", J.i(x, "CategoryId")),
                            "CityName", p.city(x), "Price", p.price(x), "TypeProduct", type, "UrlImage", p.image(x, 0)));
        }
        return J.o("SearchKeyword", phrase, "TagHome", tagHome, "CityHome", cityHome, "RegionHome", regionHome,
                "LocationHome", locationHome, "HomeResult", results, "TagTour", tagHome, "CityTour", cityHome,
                "RegionTour", regionHome, "TourResult", results);
    }

    private Object regions(Req q) {
        String phrase = q.s("phrase");
        int city = q.i("CityId", 0), state = q.i("StateId", 0), type = q.i("TypeProduct", Products.HOME);
        List<JsonObject> region = new ArrayList<>(), popular = new ArrayList<>(), locations = new ArrayList<>();
        Map<JsonObject, Integer> count = new LinkedHashMap<>();
        for (JsonObject r : d.list("Regions")) {
            JsonObject c = d.byId("Cities", J.i(r, "CityId"));
            if (city > 0 && J.i(r, "CityId") != city || state > 0 && J.i(c, "StateId") != state) continue;
            if (!phrase.isEmpty() && !J.s(r, "Name").contains(phrase)) continue;
            region.add(J.o("Id", J.i(r, "Id"), "CityId", J.i(r, "CityId"), "StateId", J.i(c, "StateId"), "Text", J.s(r, "Name"), "AreaSearch", J.s(r, "Name")));
            int n = 0;
            for (JsonObject x : p.of(type)) if (J.i(x, "RegionId") == J.i(r, "Id")) n++;
            if (n > 0) count.put(r, n);
        }
        if (phrase.isEmpty()) {
            List<JsonObject> byCount = new ArrayList<>(count.keySet());
            byCount.sort(Comparator.comparingInt((JsonObject r) -> count.get(r)).reversed());
            for (JsonObject r : byCount)
                popular.add(J.o("Id", J.i(r, "Id"), "CityId", J.i(r, "CityId"), "StateId", J.i(d.byId("Cities", J.i(r, "CityId")), "StateId"), "AreaSearch", J.s(r, "Name")));
        }
        for (JsonObject l : d.list("Locations"))
            if ((city <= 0 || J.i(l, "CityId") == city) && (phrase.isEmpty() || J.s(l, "Name").contains(phrase)))
                locations.add(J.o("LocationName", J.s(l, "Name"), "ShowMap", true, "Lat", J.s(l, "Lat"), "Lng", J.s(l, "Lng")));
        String cityName = city > 0 ? d.name("Cities", city) : "";
        return J.o("RegionTitle", cityName.isEmpty() ? "محله ها" : "محله های " + cityName, "LocationTitle", "مکان های معروف",
                "SearchKeyword", phrase, "ShowPopular", phrase.isEmpty(), "Region", region, "PopularRegion", popular, "PopularLocation", locations);
    }

    private JsonObject place(int id, String title, JsonObject city, String address, String icon, String lat, String lng, int zoom) {
        return J.o("Id", id, "Title", title, "City", city == null ? "" : J.s(city, "Name"), "Address", address, "Icon", s.url(icon),
                "Lat", lat, "Lng", lng, "Zoom", zoom);
    }

    /** Places on the map: type 1 cities, regions, landmarks and homes by text (or the homes nearest to lat/lng); type 2 a city's regions and landmarks. */
    private Object map(Req q) {
        String text = q.s("text");
        int city = q.i("city", 0), type = q.i("type", 1);
        List<JsonObject> l = new ArrayList<>();
        if (type == 1)
            for (JsonObject c : d.list("Cities"))
                if (has(J.s(c, "Name"), text))
                    l.add(place(J.i(c, "Id"), J.s(c, "Name"), c, d.name("States", J.i(c, "StateId")), "files/pin-city.svg", J.s(c, "Lat"), J.s(c, "Lng"), 11));
        for (String coll : new String[]{"Regions", "Locations"})
            for (JsonObject r : d.list(coll)) {
                if (city > 0 && J.i(r, "CityId") != city) continue;
                if (text.isEmpty() ? type == 1 : !J.s(r, "Name").contains(text)) continue;
                JsonObject c = d.byId("Cities", J.i(r, "CityId"));
                l.add(place(J.i(r, "Id"), J.s(r, "Name"), c, J.s(c, "Name"), coll.equals("Regions") ? "files/pin-region.svg" : "files/pin-location.svg",
                        J.s(r, "Lat"), J.s(r, "Lng"), coll.equals("Regions") ? 14 : 15));
            }
        if (type == 1 && !text.isEmpty())
            for (JsonObject x : p.of(Products.HOME))
                if (has(J.s(x, "Name"), text))
                    l.add(place(J.i(x, "Id"), J.s(x, "Name"), d.byId("Cities", J.i(x, "CityId")), p.region(x), "files/pin-home.svg", J.s(x, "Lat"), J.s(x, "Lng"), 16));
        if (type == 1 && text.isEmpty() && q.d("lat", 0) != 0) {
            double lat = q.d("lat", 0), lng = q.d("lng", 0);
            for (JsonObject x : p.of(Products.HOME))
                if (city <= 0 || J.i(x, "CityId") == city)
                    l.add(place(J.i(x, "Id"), J.s(x, "Name"), d.byId("Cities", J.i(x, "CityId")), p.region(x), "files/pin-home.svg", J.s(x, "Lat"), J.s(x, "Lng"), 16));
            l.sort(Comparator.comparingDouble(x -> Products.km(lat, lng, Double.parseDouble(J.s(x, "Lat")), Double.parseDouble(J.s(x, "Lng")))));
        }
        return J.o("Result", l);
    }

    private Object tourCities() {
        Map<String, JsonObject> dest = new LinkedHashMap<>(), destState = new LinkedHashMap<>(), src = new LinkedHashMap<>(), srcState = new LinkedHashMap<>();
        for (JsonObject x : p.of(Products.TOUR)) {
            JsonObject dc = d.byId("Cities", J.i(x, "CityId")), sc = d.byId("Cities", J.i(x, "SourceCityId"));
            if (dc == null || sc == null) continue;
            JsonObject o = J.o("DestinationCityId", J.i(dc, "Id"), "DestinationCityName", J.s(dc, "Name"),
                    "DestinationStateId", J.i(dc, "StateId"), "DestinationStateName", d.name("States", J.i(dc, "StateId")),
                    "SourceCityId", J.i(sc, "Id"), "SourceCityName", J.s(sc, "Name"),
                    "SourceStateId", J.i(sc, "StateId"), "SourceStateName", d.name("States", J.i(sc, "StateId")));
            dest.put(J.i(dc, "Id") + "-" + J.i(sc, "Id"), o);
            destState.put("" + J.i(dc, "StateId"), J.o("DestinationStateId", J.i(dc, "StateId"), "DestinationStateName", d.name("States", J.i(dc, "StateId"))));
            src.put("" + J.i(sc, "Id"), J.o("SourceCityId", J.i(sc, "Id"), "SourceCityName", J.s(sc, "Name"),
                    "SourceStateId", J.i(sc, "StateId"), "SourceStateName", d.name("States", J.i(sc, "StateId"))));
            srcState.put("" + J.i(sc, "StateId"), J.o("SourceStateId", J.i(sc, "StateId"), "SourceStateName", d.name("States", J.i(sc, "StateId"))));
        }
        return J.o("DestinationCity", new ArrayList<>(dest.values()), "DestinationState", new ArrayList<>(destState.values()),
                "SourceCity", new ArrayList<>(src.values()), "SourceState", new ArrayList<>(srcState.values()));
    }
}
