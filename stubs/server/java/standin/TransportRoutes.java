/*
 * Stand-in backend, transport part (see Backend): the flight search of the flight tab and the
 * multi-mode recommendation (api/recommend as getMultipleData sends it: a train, coach, flight or
 * carpool search). Flights are a timetable computed from the request (the city or airport pair and
 * the date); trains are the train part's (TrainRoutes), coach lines the bus part's schedules
 * (BusRoutes); drivers are the seed's trips ("transport" in seed.json) on the same route; airports
 * are the seed's codes with their cities.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.fail;
import static standin.Backend.obj;
import static standin.Backend.ok;

public class TransportRoutes {
    static void register(Backend b) {
        JsonObject seed = b.store.seed.getAsJsonObject("transport");
        b.route("api/aircraft/sav", true, req -> {
            LocalDate date = date(req.get("flightDate"));
            if (date == null) {
                return fail(4001, "出发日期不正确");
            }
            return ok(flights(seed, req.get("orgCity", ""), req.get("dstCity", ""), date));
        });
        // PCMatchTravelModeActivity's carpool recommendation (it sends source) is the carpool part's.
        b.route("api/recommend", true, req -> req.get("source") != null ? CarpoolRoutes.recommend(req) : recommend(seed, req));
    }

    private static Object recommend(JsonObject seed, Backend.Req req) {
        String action = req.get("action", "");
        String from = "", to = "", fromStation = "", toStation = "", org = null, dst = null, dateText;
        switch (action) {
            case "train":
                fromStation = req.get("fromStation", "");
                toStation = req.get("toStation", "");
                from = req.get("fromCity", stationCity(fromStation));
                to = req.get("toCity", stationCity(toStation));
                dateText = req.get("trainDate");
                break;
            case "bus":
                from = req.get("departure", "").split("#")[0];
                to = req.get("destination", "").split("#")[0];
                dateText = req.get("departuredate");
                break;
            case "aircraft":
                org = code(seed, req.get("orgCity", ""));
                dst = code(seed, req.get("dstCity", ""));
                from = airportCity(seed, org);
                to = airportCity(seed, dst);
                dateText = req.get("flightDate");
                break;
            case "carpool":
                // The route of a carpool order is the carpool part's trip of that number.
                CarpoolRoutes.Trip trip = CarpoolRoutes.trips.get(req.get("passengerTradeNo", ""));
                if (trip != null) {
                    from = trip.startCity.replace("市", "");
                    to = trip.endCity.replace("市", "");
                }
                dateText = trip != null && trip.departureTime != null && trip.departureTime.length() >= 10
                        ? trip.departureTime.substring(0, 10) : LocalDate.now().toString();
                break;
            default:
                return fail(4001, "不支持的出行方式");
        }
        LocalDate date = date(dateText);
        if (date == null) {
            return fail(4001, "出发日期不正确");
        }
        if (fromStation.isEmpty()) {
            fromStation = from;
            toStation = to;
        }
        if (org == null) {
            org = airportOf(seed, from);
            dst = airportOf(seed, to);
        }

        Map<String, Object> trains = obj("order", TrainRoutes.trains(fromStation, toStation, date.toString()),
                "fromStation", fromStation, "toStation", toStation, "trainDate", TrainRoutes.day(date.toString()));
        Map<String, Object> drivers = obj("order", drivers(seed, from, to, date));
        Map<String, Object> coaches = obj("order", BusRoutes.shifts(from, to, date.toString()));
        Map<String, Object> planes = obj("order", org == null || dst == null ? new ArrayList<>() : flights(seed, org, dst, date));
        List<Object> order = new ArrayList<>();
        switch (action) {
            case "train":
                add(order, trains, drivers, coaches, planes);
                break;
            case "bus":
                add(order, coaches, drivers, trains, planes);
                break;
            case "aircraft":
                add(order, planes, drivers, trains, coaches);
                break;
            default:
                add(order, drivers, trains, coaches, planes);
                break;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order", order);
        data.put("trainParam", obj("fromStation", fromStation, "toStation", toStation, "trainDate", TrainRoutes.day(date.toString()),
                "ticketType", req.get("ticketType", "0")));
        data.put("busParam", obj("Departure", from, "Destination", to, "DepartureDate", date.toString()));
        data.put("airParam", obj("orgCity", org, "dstCity", dst, "flightDate", date.toString()));
        data.put("carpoolOrder", obj("passengerTradeNo", req.get("passengerTradeNo", ""), "startCity", from, "endCity", to));
        return ok(data);
    }

    private static void add(List<Object> order, Object... groups) {
        for (Object group : groups) {
            order.add(group);
        }
    }

    /**
     * Flights between two airports of different cities, grouped by airline; none on some days. An
     * end may also be a city (the located city of the airport picker): its first airport.
     */
    static List<List<Map<String, Object>>> flights(JsonObject seed, String org, String dst, LocalDate date) {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        org = code(seed, org);
        dst = code(seed, dst);
        String orgCity = airportCity(seed, org), dstCity = airportCity(seed, dst);
        if (orgCity.isEmpty() || dstCity.isEmpty() || orgCity.equals(dstCity)) {
            return groups;
        }
        int minutes = 70 + pair(orgCity, dstCity) % 160;
        for (JsonElement airline : seed.getAsJsonArray("airlines")) {
            int h = hash(org + dst + airline.getAsString());
            if ((h + date.getDayOfMonth()) % 4 == 0) {
                continue;
            }
            int depart = 6 * 60 + h % 56 * 15;
            Map<String, Object> flight = new LinkedHashMap<>();
            flight.put("FlightNO", airline.getAsString() + (1000 + h % 9000));
            flight.put("orgCity", org);
            flight.put("dstcity", dst);
            flight.put("depDate", date.toString());
            flight.put("depTime", clock(depart, ""));
            flight.put("arrDate", date.plusDays((depart + minutes) / 1440).toString());
            flight.put("arrtime", clock(depart + minutes, ""));
            flight.put("FlightTime", minutes / 60 + "小时" + minutes % 60 + "分");
            flight.put("PriceFare", String.valueOf(200 + minutes * 3 + h % 6 * 40));
            flight.put("costFare", flight.get("PriceFare"));
            flight.put("AirportTax", "50");
            flight.put("fuelTax", "0");
            flight.put("PunctualityRate", String.valueOf(70 + h % 28));
            flight.put("planeStyle", h % 2 == 0 ? "A320" : "B737");
            flight.put("OrgAirportTerminal", "T" + (1 + h % 2));
            flight.put("DstAirportTerminal", "T" + (1 + h / 2 % 2));
            flight.put("isCodeShare", "0");
            flight.put("isEtkt", "1");
            flight.put("stopNumber", "0");
            List<Map<String, Object>> group = new ArrayList<>();
            group.add(flight);
            groups.add(group);
        }
        groups.sort(Comparator.comparing(group -> (String) group.get(0).get("depTime")));
        return groups;
    }

    /** The seed's driver trips on this route, leaving on the date. */
    private static List<JsonObject> drivers(JsonObject seed, String from, String to, LocalDate date) {
        List<JsonObject> drivers = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("drivers")) {
            JsonObject driver = element.getAsJsonObject().deepCopy();
            if (!driver.get("startCity").getAsString().equals(from) || !driver.get("endCity").getAsString().equals(to)) {
                continue;
            }
            driver.addProperty("departureTime", date + " " + driver.remove("time").getAsString());
            driver.addProperty("suitaBility", (80 + hash(driver.get("driverTradeNo").getAsString()) % 20) + "%");
            drivers.add(driver);
        }
        return drivers;
    }

    /** "太原南站" and "北京西" are stations of 太原 and 北京. */
    private static String stationCity(String station) {
        String name = station.split("#")[0].replaceAll("站$", "");
        return name.length() > 2 ? name.replaceAll("[东南西北]$", "") : name;
    }

    private static String airportCity(JsonObject seed, String code) {
        JsonElement city = seed.getAsJsonObject("airports").get(code.split("#")[0]);
        return city == null ? "" : city.getAsString();
    }

    /** An airport code as it comes, or the first airport of a city. */
    private static String code(JsonObject seed, String value) {
        String code = value.split("#")[0];
        return airportCity(seed, code).isEmpty() && airportOf(seed, code) != null ? airportOf(seed, code) : code;
    }

    /** The city's first airport in the seed, or null. */
    private static String airportOf(JsonObject seed, String city) {
        for (Map.Entry<String, JsonElement> airport : seed.getAsJsonObject("airports").entrySet()) {
            if (airport.getValue().getAsString().equals(city)) {
                return airport.getKey();
            }
        }
        return null;
    }

    /** Accepts 2026-12-17, 2026-1-5 and 20261217. */
    static LocalDate date(String text) {
        try {
            if (text != null && text.matches("\\d{8}")) {
                return LocalDate.parse(text, DateTimeFormatter.BASIC_ISO_DATE);
            }
            return LocalDate.parse(text, DateTimeFormatter.ofPattern("yyyy-M-d"));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String clock(int minutes, String separator) {
        return String.format("%02d%s%02d", minutes / 60 % 24, separator, minutes % 60);
    }

    /** The same for both directions of a route. */
    private static int pair(String a, String b) {
        return a.compareTo(b) < 0 ? hash(a + b) : hash(b + a);
    }

    private static int hash(String text) {
        return text.hashCode() & 0x7fffffff;
    }
}
