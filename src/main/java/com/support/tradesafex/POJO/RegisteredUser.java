/*
 * Holds one flat record that Gson reads from server JSON. Each private field is bound to a JSON
 * key through @SerializedName, and the public getters only hand the stored values back; the class
 * has no setters or constructor of its own. Keys such as lastPrice, booking_date, bid_id and
 * name_l1 sit side by side, so any one response fills only the keys it actually sends and leaves
 * the rest at their defaults. Boxed fields (String, Integer, Long, Double) read as null when their
 * key is missing, while the few primitive int fields read as 0.
 */
package com.support.tradesafex.POJO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisteredUser {
    /**
     * noti_count is kept as a String, not a number, so a caller must parse it before any
     * arithmetic; a missing key gives null, not a zero count.
     */
    @SerializedName("noti_count")
    @Expose
    private String noti_count;
    /**
     * above, like the other Integer fields, stays null when absent, so unboxing getAbove()
     * straight into an int throws NullPointerException. A JSON value with a fraction, such as 2.5,
     * makes Gson fail the whole parse rather than round it.
     */
    @SerializedName("above")
    @Expose
    private Integer above;
    /**
     * The three time values are Long because a count above int's maximum of 2,147,483,647, such as
     * 3,000,000,000, would not fit in an Integer; as boxed types they are null when the server
     * omits them.
     */
    @SerializedName("current_time_millis")
    @Expose
    private Long current_time_millis;
    @SerializedName("current_time")
    @Expose
    private Long current_time;
    @SerializedName("expire")
    @Expose
    private Long expire;
    @SerializedName("buy_sale")
    @Expose
    private Integer buy_sale;
    @SerializedName("head")
    @Expose
    private String head;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("value_type")
    @Expose
    private String value_type;
    /**
     * calls and put are primitive int, unlike the boxed fields around them, so a missing key and
     * an explicit 0 both read back as 0 and cannot be told apart.
     */
    @SerializedName("calls")
    @Expose
    private int calls;
    @SerializedName("put")
    @Expose
    private int put;
    @SerializedName("plan_name")
    @Expose
    private String plan_name;
    @SerializedName("features")
    @Expose
    private String features;
    /**
     * These five boxed Integer values can each be null independently. Compare them with equals()
     * or after unboxing, not with ==, which compares references once values leave the small cached
     * range of -128 to 127, so two equal values of 200 can test unequal.
     */
    @SerializedName("nifty_50")
    @Expose
    private Integer nifty_50;
    @SerializedName("bank_nifty")
    @Expose
    private Integer bank_nifty;
    @SerializedName("commodity")
    @Expose
    private Integer commodity;
    @SerializedName("currency")
    @Expose
    private Integer currency;
    @SerializedName("news_feed")
    @Expose
    private Integer news_feed;
    @SerializedName("share")
    @Expose
    private Integer share;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("plan_value")
    @Expose
    private String plan_value;
    /**
     * lastPrice, pChange and change are kept as the text the server sent, so no floating-point
     * rounding happens here; a caller doing math must parse them and cope with null or non-numeric
     * text.
     */
    @SerializedName("pChange")
    @Expose
    private String pChange;
    @SerializedName("lastPrice")
    @Expose
    private String lastPrice;
    @SerializedName("change")
    @Expose
    private String change;
    @SerializedName("target")
    @Expose
    private Integer target;
    @SerializedName("sl")
    @Expose
    private Integer sl;
    @SerializedName("stock_type")
    @Expose
    private String stock_type;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * status is an Integer here, while app_init_goods_list reads its own status key as a String,
     * so code handling both compares it as a number in one place and as text in the other.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * The _l1 to _l3 name and phone pairs are three fixed slots, not a list. A slot the server
     * does not send stays null, so a caller looping over them must check each one.
     */
    @SerializedName("name_l1")
    @Expose
    private String name_l1;
    @SerializedName("phone_l1")
    @Expose
    private String phone_l1;
    @SerializedName("name_l2")
    @Expose
    private String name_l2;
    @SerializedName("phone_l2")
    @Expose
    private String phone_l2;
    @SerializedName("name_l3")
    @Expose
    private String name_l3;
    @SerializedName("phone_l3")
    @Expose
    private String phone_l3;
    /**
     * percent through percent4 are Doubles, so fractional values such as 12.5 arrive as-is. Each
     * is null on its own when absent, and unboxing that null into a double throws.
     */
    @SerializedName("percent")
    @Expose
    private Double percent;

    @SerializedName("percent1")
    @Expose
    private Double percent1;

    @SerializedName("percent2")
    @Expose
    private Double percent2;

    @SerializedName("percent3")
    @Expose
    private Double percent3;

    @SerializedName("percent4")
    @Expose
    private Double percent4;

    /**
     * id is an Integer, while id1 to id4 further down are Strings, so the two kinds are not
     * interchangeable without conversion.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("serial_i")
    @Expose
    private String serial_i;
    @SerializedName("total_amount")
    @Expose
    private String total_amount;
    /**
     * trip_status is a primitive int, so a response without it reads as 0, the same as an explicit
     * 0.
     */
    @SerializedName("trip_status")
    @Expose
    private int trip_status;
    @SerializedName("vehicle_number")
    @Expose
    private String vehicle_number;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * The JSON key is drop_time, not completed_on. A payload with {"drop_time":"x"} fills this
     * field, and getCompleted_on() returns "x"; a key named completed_on would be ignored.
     * Renaming the field leaves parsing unchanged, but editing the annotation changes which key is
     * read.
     */
    @SerializedName("drop_time")
    @Expose
    private String completed_on;

    @SerializedName("driver_name")
    @Expose
    private String driver_name;
    @SerializedName("driver_phone")
    @Expose
    private String driver_phone;
    @SerializedName("booking_amount")
    @Expose
    private String booking_amount;
    @SerializedName("receiver_landmark")
    @Expose
    private String receiver_landmark;
    @SerializedName("customer_name")
    @Expose
    private String customer_name;
    @SerializedName("receiver_name")
    @Expose
    private String receiver_name;
    /**
     * The key read here is receiver_phone_no, which is shorter than the field name, so a payload
     * key receiver_phone_number would leave this field null.
     */
    @SerializedName("receiver_phone_no")
    @Expose
    private String receiver_phone_number;
    @SerializedName("booking_date")
    @Expose
    private String booking_date;
    @SerializedName("booking_time")
    @Expose
    private String booking_time;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("start_city")
    @Expose
    private String start_city;
    @SerializedName("drop_city")
    @Expose
    private String drop_city;
    @SerializedName("vehicle_image")
    @Expose
    private String vehicle_image;
    /**
     * distance is a Double and may be null. A JSON string such as "abc" under this key fails the
     * parse rather than yielding null.
     */
    @SerializedName("distance")
    @Expose
    private Double distance;
    @SerializedName("vehicle_type")
    @Expose
    private String vehicle_type;
    @SerializedName("goods_type")
    @Expose
    private String goods_type;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("payment_status")
    @Expose
    private String payment_status;
    @SerializedName("paid_amount")
    @Expose
    private String paid_amount;
    @SerializedName("starting_point")
    @Expose
    private String starting_point;
    @SerializedName("drop_point")
    @Expose
    private String drop_point;
    @SerializedName("estimated_fare")
    @Expose
    private String estimated_fare;
    @SerializedName("ad_id")
    @Expose
    private String ad_id;
    @SerializedName("wallet_bal")
    @Expose
    private String wallet_bal;
    @SerializedName("lorry_owner_uid")
    @Expose
    private String lorry_owner_uid;

    @SerializedName("lorry_owner_remarks")
    @Expose
    private String lorry_owner_remarks;

    @SerializedName("lorry_owner_given_date")
    @Expose
    private String lorry_owner_given_date;

    @SerializedName("lorry_owner_price")
    @Expose
    private String lorry_owner_price;
    /**
     * bid_status, fixed_bid_button and request_bid_button are primitive ints, so each defaults to
     * 0 when its key is missing.
     */
    @SerializedName("bid_status")
    @Expose
    private int bid_status;
    @SerializedName("bid_id")
    @Expose
    private String bid_id;
    @SerializedName("level_id")
    @Expose
    private String level_id;
    @SerializedName("lorry_owner_name")
    @Expose
    private String lorry_owner_name;
    @SerializedName("goods_descript")
    @Expose
    private String goods_descript;
    @SerializedName("insurance")
    @Expose
    private String insurance;
    @SerializedName("total_bids")
    @Expose
    private String total_bids;
    @SerializedName("driver_uid")
    @Expose
    private String driver_uid;
    @SerializedName("customer_uid")
    @Expose
    private String customer_uid;
    /**
     * Key matching is case-sensitive, so this value must arrive as paidBy exactly; paid_by or
     * paidby would leave the field null.
     */
    @SerializedName("paidBy")
    @Expose
    private String paidBy;
    /**
     * start_lat_long and end_lat_long are each kept as a single String; nothing here splits or
     * converts them, so any numeric parsing happens at the caller.
     */
    @SerializedName("start_lat_long")
    @Expose
    private String start_lat_long;
    @SerializedName("end_lat_long")
    @Expose
    private String end_lat_long;
    @SerializedName("vehicle_number_assigned")
    @Expose
    private String vehicle_number_assigned;
    @SerializedName("driver_allowed_to_bid_on_ad_id")
    @Expose
    private String driver_allowed_to_bid_on_ad_id;
    @SerializedName("fixed_bid_button")
    @Expose
    private int fixed_bid_button;
    @SerializedName("request_bid_button")
    @Expose
    private int request_bid_button;
    @SerializedName("referred_by")
    @Expose
    private String referred_by;
    /**
     * id1 to id4 are independent String slots, each null when its key is absent.
     */
    @SerializedName("id1")
    @Expose
    private String id1;
    @SerializedName("id2")
    @Expose
    private String id2;
    @SerializedName("id3")
    @Expose
    private String id3;
    @SerializedName("id4")
    @Expose
    private String id4;
    /**
     * Every getter returns the stored value directly, so a null in a Long, Integer, Double or
     * String field is passed through and never replaced by a default.
     */
    public Long getCurrent_time_millis() {
        return current_time_millis;
    }

    public Long getCurrent_time() {
        return current_time;
    }

    public Long getExpire() {
        return expire;
    }

    public String getNoti_count() {
        return noti_count;
    }

    public String getDate() {
        return date;
    }

    public String getHead() {
        return head;
    }

    public String getBody() {
        return body;
    }

    public int getPut() {
        return put;
    }

    public int getCalls() {
        return calls;
    }

    public String getType() {
        return type;
    }

    public String getValue_type() {
        return value_type;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getFeatures() {
        return features;
    }

    public String getPlan_value() {
        return plan_value;
    }

    public Integer getNifty_50() {
        return nifty_50;
    }

    public Integer getBank_nifty() {
        return bank_nifty;
    }

    public Integer getShare() {
        return share;
    }

    public Integer getCommodity() {
        return commodity;
    }

    public Integer getCurrency() {
        return currency;
    }

    public Integer getNews_feed() {
        return news_feed;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    /**
     * The getter keeps the field's lowercase p, so callers must spell it getpChange, not
     * getPChange.
     */
    public String getpChange() {
        return pChange;
    }

    public String getChange() {
        return change;
    }

    public Integer getBuy_sale() {
        return buy_sale;
    }

    public Integer getAbove() {
        return above;
    }

    public Integer getTarget() {
        return target;
    }

    public Integer getSl() {
        return sl;
    }

    public String getCompany() {
        return company;
    }

    public String getStock_type() {
        return stock_type;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Double getPercent4() {
        return percent4;
    }

    public String getName_l1() {
        return name_l1;
    }

    public String getPhone_l1() {
        return phone_l1;
    }

    public String getName_l2() {
        return name_l2;
    }

    public String getPhone_l2() {
        return phone_l2;
    }

    public String getName_l3() {
        return name_l3;
    }

    public String getPhone_l3() {
        return phone_l3;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns 0 both when trip_status was sent as 0 and when it was missing, because the field is
     * a primitive int.
     */
    public int getTrip_status() {
        return trip_status;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public String getWallet_bal() {
        return wallet_bal;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCompleted_on() {
        return completed_on;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getReceiver_phone_number() {
        return receiver_phone_number;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_landmark() {
        return receiver_landmark;
    }

    public String getBooking_time() {
        return booking_time;
    }

    public String getStart_city() {
        return start_city;
    }

    public String getDrop_city() {
        return drop_city;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public Double getDistance() {
        return distance;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public String getWeight() {
        return weight;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public String getStarting_point() {
        return starting_point;
    }

    public String getDrop_point() {
        return drop_point;
    }

    public String getEstimated_fare() {
        return estimated_fare;
    }

    public String getAd_id() {
        return ad_id;
    }

    public String getLorry_owner_uid() {
        return lorry_owner_uid;
    }

    public String getLorry_owner_remarks() {
        return lorry_owner_remarks;
    }

    public String getLorry_owner_given_date() {
        return lorry_owner_given_date;
    }

    public String getLorry_owner_price() {
        return lorry_owner_price;
    }

    public int getBid_status() {
        return bid_status;
    }

    public String getBid_id() {
        return bid_id;
    }

    public String getTime() {
        return time;
    }

    public String getBooking_amount() {
        return booking_amount;
    }

    public String getLorry_owner_name() {
        return lorry_owner_name;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_phone() {
        return driver_phone;
    }

    public String getGoods_descript() {
        return goods_descript;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getTotal_bids() {
        return total_bids;
    }

    public String getDriver_uid() {
        return driver_uid;
    }

    public String getStart_lat_long() {
        return start_lat_long;
    }

    public String getEnd_lat_long() {
        return end_lat_long;
    }

    public String getSerial_i() {
        return serial_i;
    }

    public String getVehicle_number_assigned() {
        return vehicle_number_assigned;
    }

    public String getDriver_allowed_to_bid_on_ad_id() {
        return driver_allowed_to_bid_on_ad_id;
    }

    public String getCustomer_uid() {
        return customer_uid;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public int getFixed_bid_button() {
        return fixed_bid_button;
    }

    public int getRequest_bid_button() {
        return request_bid_button;
    }

    public String getReferred_by() {
        return referred_by;
    }

    public String getLevel_id() {
        return level_id;
    }

    public Double getPercent() {
        return percent;
    }

    public Double getPercent1() {
        return percent1;
    }

    public Double getPercent2() {
        return percent2;
    }

    public Double getPercent3() {
        return percent3;
    }

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public String getId4() {
        return id4;
    }
}
