/*
 * Models one suggestion with its location, category, status, image lists and votes, built either
 * from a JSON object or from a parcel. The JSON constructor accepts each image key and the votes
 * key as either an array or a single value, and it always leaves the three lists non-null. Numeric
 * fields are doubles read with optDouble, so a missing or non-numeric key gives NaN, while missing
 * text keys give an empty string. The parcel constructor and writeToParcel must handle every field
 * in the same order, with a presence byte before each list so that a null list comes back as null.
 */
package com.dalnovo.Sharka.Dev.bean.planwithus.mysuggestions;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Suggestions implements Parcelable {


    private ArrayList<String> imageURLRelative;
    private ArrayList<String> imageURLAbsolute;
    private double suggestionStatusId;
    private String city;
    private double createdBy;
    private double latitude;
    private String createdDate;
    private double suggestionSubTypeId;
    private String address;
    private String suggestionTypeText;
    private ArrayList<SuggestionVotes> suggestionVotes;
    private double id;
    private String description;
    private double longitude;
    private String area;
    private String suggestionStatusText;
    private String nearestLandmark;
    private double suggestionCategoryId;
    private String suggestionCategoryText;
    /**
     * Read on its own from "VoteCount"; nothing here keeps it equal to the size of
     * suggestionVotes.
     */
    private double voteCount;
    private String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public Suggestions (){}
    public Suggestions(JSONObject obj){
        imageURLRelative = new ArrayList<>();
        // optJSONArray yields null when the value is not an array, so a plain string under this
        // key falls through to the single-value branch. For example, ["a.jpg","b.jpg"] gives two
        // entries and "a.jpg" gives one.
        JSONArray arr = obj.optJSONArray("ImageURL Relative");
        if (arr!= null)
        {
            int len = arr.length();
            for (int i=0;i<len;i++){
                String relative = arr.optString(i);
                if(relative!=null)
                {
                    imageURLRelative.add(relative);
                }
            }
        }
        else
        {
            // A single value is added only when the key is present, so an absent key gives an
            // empty list.
            String relative = obj.optString("ImageURL Relative");
            if(obj.has("ImageURL Relative"))
                imageURLRelative.add(relative);
        }

        imageURLAbsolute = new ArrayList<>();
        // Same array-or-single handling as the relative list, here under the "ImageURL Absolute"
        // key, which also contains a space.
        JSONArray absArr = obj.optJSONArray("ImageURL Absolute");
        if (absArr!= null)
        {
            int len = absArr.length();
            for (int i=0;i<len;i++){
                String absolute = absArr.optString(i);
                if(absolute!=null)
                    imageURLAbsolute.add(absolute);
            }
        }
        else
        {
            String absolute = obj.optString("ImageURL Absolute");
            if(obj.has("ImageURL Absolute"))
                imageURLAbsolute.add(absolute);
        }
        // optDouble returns NaN when the key is missing or not numeric, so each id, coordinate and
        // count below can be NaN rather than zero.
        suggestionStatusId=obj.optDouble("SuggestionStatusId");
        city=obj.optString("City");
        createdBy=obj.optDouble("CreatedBy");
        // Keys are case-sensitive: the coordinates come from lower-case "latitude" and
        // "longitude", unlike the capitalised keys around them.
        latitude=obj.optDouble("latitude");
        createdDate=obj.optString("CreatedDate");
        suggestionSubTypeId=obj.optDouble("SuggestionSubTypeId");
        address=obj.optString("Address");
        suggestionTypeText=obj.optString("SuggestionTypeText");
        suggestionVotes=new ArrayList<>();
        // Votes may arrive as an array of objects or as one object. Array entries that are not
        // objects are skipped by the null check, and a value of any other kind leaves the list
        // empty.
        JSONArray votes=obj.optJSONArray("SuggestionVotes");
        if (votes!= null)
        {
            int len = votes.length();
            for (int i=0;i<len;i++){
                JSONObject sugvote = votes.optJSONObject(i);
                if(sugvote!=null)
                {
                    suggestionVotes.add(new SuggestionVotes(sugvote));
                }
            }

        }
        else
        {
            JSONObject voteObj = obj.optJSONObject("SuggestionVotes");
            if(voteObj!=null)
                suggestionVotes.add(new SuggestionVotes(voteObj));
        }
        id=obj.optDouble("Id");
        description=obj.optString("Description");
        longitude=obj.optDouble("longitude");
        area=obj.optString("Area");
        suggestionStatusText=obj.optString("SuggestionStatusText");
        nearestLandmark=obj.optString("NearestLandmark");
        suggestionCategoryId=obj.optDouble("SuggestionCategoryId");
        suggestionCategoryText=obj.optString("SuggestionCategoryText");
        voteCount=obj.optDouble("VoteCount");
        // Like the other text fields, a missing "Reason" becomes an empty string through
        // optString, not null.
        Reason=obj.optString("Reason");
    }

    /**
     * The getters return the stored lists themselves, so a caller that adds to or removes from
     * them changes this object.
     */
    public ArrayList<String> getImageURLRelative(){return this.imageURLRelative;}
    public void setImageURLRelative(ArrayList<String> ImageURLRelative){this.imageURLRelative=ImageURLRelative;}
    public ArrayList<String> getImageURLAbsolute(){return this.imageURLAbsolute;}
    public void setImageURLAbsolute(ArrayList<String> ImageURLAbsolute){this.imageURLAbsolute=ImageURLAbsolute;}
    public double getSuggestionStatusId(){return this.suggestionStatusId;}
    public void setSuggestionStatusId(double SuggestionStatusId){this.suggestionStatusId=SuggestionStatusId;}
    public String getCity(){return this.city;}
    public void setCity(String City){this.city=City;}
    public double getCreatedBy(){return this.createdBy;}
    public void setCreatedBy(double CreatedBy){this.createdBy=CreatedBy;}
    public double getLatitude(){return this.latitude;}
    public void setLatitude(double latitude){this.latitude=latitude;}
    public String getCreatedDate(){return this.createdDate;}
    public void setCreatedDate(String CreatedDate){this.createdDate=CreatedDate;}
    public double getSuggestionSubTypeId(){return this.suggestionSubTypeId;}
    public void setSuggestionSubTypeId(double SuggestionSubTypeId){this.suggestionSubTypeId=SuggestionSubTypeId;}
    public String getAddress(){return this.address;}
    public void setAddress(String Address){this.address=Address;}
    public String getSuggestionTypeText(){return this.suggestionTypeText;}
    public void setSuggestionTypeText(String SuggestionTypeText){this.suggestionTypeText=SuggestionTypeText;}
    public ArrayList<SuggestionVotes> getSuggestionVotes(){return this.suggestionVotes;}
    public void setSuggestionVotes(ArrayList<SuggestionVotes> SuggestionVotes){this.suggestionVotes=SuggestionVotes;}
    public double getId(){return this.id;}
    public void setId(double Id){this.id=Id;}
    public String getDescription(){return this.description;}
    public void setDescription(String Description){this.description=Description;}
    public double getLongitude(){return this.longitude;}
    public void setLongitude(double Longitude){this.longitude=Longitude;}
    public String getArea(){return this.area;}
    public void setArea(String Area){this.area=Area;}
    public String getSuggestionStatusText(){return this.suggestionStatusText;}
    public void setSuggestionStatusText(String SuggestionStatusText){this.suggestionStatusText=SuggestionStatusText;}
    public String getNearestLandmark(){return this.nearestLandmark;}
    public void setNearestLandmark(String NearestLandmark){this.nearestLandmark=NearestLandmark;}
    public double getSuggestionCategoryId(){return this.suggestionCategoryId;}
    public void setSuggestionCategoryId(double SuggestionCategoryId){this.suggestionCategoryId=SuggestionCategoryId;}
    public String getSuggestionCategoryText(){return this.suggestionCategoryText;}
    public void setSuggestionCategoryText(String SuggestionCategoryText){this.suggestionCategoryText=SuggestionCategoryText;}
    public double getVoteCount(){return this.voteCount;}
    public void setVoteCount(double VoteCount){this.voteCount=VoteCount;}


    /**
     * Rebuilds the object from a parcel written by writeToParcel. Each read must match the write
     * order exactly, because a parcel carries no field names and one shifted read would misassign
     * every later value.
     */
    protected Suggestions(Parcel in) {
        // A 0x01 presence byte means a list follows; any other byte restores the field as null,
        // which mirrors a null list on the writing side.
        if (in.readByte() == 0x01) {
            imageURLRelative = new ArrayList<>();
            in.readList(imageURLRelative, String.class.getClassLoader());
        } else {
            imageURLRelative = null;
        }
        if (in.readByte() == 0x01) {
            imageURLAbsolute = new ArrayList<String>();
            in.readList(imageURLAbsolute, String.class.getClassLoader());
        } else {
            imageURLAbsolute = null;
        }
        suggestionStatusId = in.readDouble();
        city = in.readString();
        createdBy = in.readDouble();
        latitude = in.readDouble();
        createdDate = in.readString();
        suggestionSubTypeId = in.readDouble();
        address = in.readString();
        suggestionTypeText = in.readString();
        if (in.readByte() == 0x01) {
            suggestionVotes = new ArrayList<SuggestionVotes>();
            // readList rebuilds each vote through its Parcelable CREATOR, which needs a class
            // loader that can find SuggestionVotes.
            in.readList(suggestionVotes, SuggestionVotes.class.getClassLoader());
        } else {
            suggestionVotes = null;
        }
        id = in.readDouble();
        description = in.readString();
        longitude = in.readDouble();
        area = in.readString();
        suggestionStatusText = in.readString();
        nearestLandmark = in.readString();
        suggestionCategoryId = in.readDouble();
        suggestionCategoryText = in.readString();
        voteCount = in.readDouble();
        // Reason is the last value both here and in writeToParcel, so any new field must be added
        // at the same position on both sides.
        Reason = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a one-byte flag before each list: 0x00 alone for null, or 0x01 followed by the
        // list. After the JSON constructor all three lists are non-null, so each flag is 0x01
        // unless a setter has stored null.
        if (imageURLRelative == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList stores a type tag with each element, which lets readList bring back both
            // the strings and the Parcelable votes.
            dest.writeList(imageURLRelative);
        }
        if (imageURLAbsolute == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(imageURLAbsolute);
        }
        dest.writeDouble(suggestionStatusId);
        dest.writeString(city);
        dest.writeDouble(createdBy);
        dest.writeDouble(latitude);
        dest.writeString(createdDate);
        dest.writeDouble(suggestionSubTypeId);
        dest.writeString(address);
        dest.writeString(suggestionTypeText);
        if (suggestionVotes == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(suggestionVotes);
        }
        dest.writeDouble(id);
        dest.writeString(description);
        dest.writeDouble(longitude);
        dest.writeString(area);
        dest.writeString(suggestionStatusText);
        dest.writeString(nearestLandmark);
        dest.writeDouble(suggestionCategoryId);
        dest.writeString(suggestionCategoryText);
        dest.writeDouble(voteCount);
        dest.writeString(Reason);
    }

    /**
     * The Android framework uses CREATOR to rebuild Suggestions objects and arrays from a parcel;
     * it calls the protected parcel constructor above.
     */
    public static final Creator<Suggestions> CREATOR = new Creator<Suggestions>() {
        @Override
        public Suggestions createFromParcel(Parcel in) {
            return new Suggestions(in);
        }

        @Override
        public Suggestions[] newArray(int size) {
            return new Suggestions[size];
        }
    };
}
