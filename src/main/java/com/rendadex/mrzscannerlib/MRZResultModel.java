/*
 * Holds one machine-readable-zone scan result and renders it as readable text, CSV or JSON. A
 * result is built either from a JSON string or from explicit field values; both paths end in
 * parseRawToReadable, which derives the readable document type and dates from the raw fields. Raw
 * dates are six-character strings read as two-digit year, month and day, and are formatted with
 * the pattern from MRZScanner.getDateFormat in the default locale. The static block must have
 * loaded the native library before any native method here runs.
 */
package com.rendadex.mrzscannerlib;

import android.graphics.Bitmap;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MRZResultModel {
    static {
        // Loaded once, when the class is initialized; if the library cannot be found,
        // initialization fails with UnsatisfiedLinkError and none of the native methods below can
        // be called.
        System.loadLibrary("mrz-native-lib");
    }

    /**
     * "N/A" marks a field that was never filled; hasValue treats "N/A", an empty string and null
     * as absent.
     */
    public String rawResult = "N/A";
    public String documentTypeRaw = "N/A";
    public String documentTypeReadable = "N/A";
    public String issuingCountry = "N/A";
    public String documentNumber = "N/A";
    public String documentNumberWithCheckDigit = "N/A";
    public String nationality = "N/A";
    public String dobRaw = "N/A";
    public String dobWithCheckDigit = "N/A";
    public String dobReadable = "N/A";
    public String sex = "N/A";
    public String expirationDateRaw = "N/A";
    public String expirationDateWithCheckDigit = "N/A";
    public String expirationDateReadable = "N/A";
    public String estIssuingDateRaw = "N/A";
    public String estIssuingDateReadable = "N/A";
    public String masterCheckDigit = "N/A";
    /**
     * These arrays stay null after the no-argument constructor or when the JSON array is empty;
     * the readable helpers turn null into an empty string.
     */
    public String[] surnames;
    public String[] givenNames;
    public String[] optionals;
    /**
     * Set only from the constructor argument and written unchanged into the CSV line; toJSON
     * leaves it out.
     */
    public long dateScanned;
    public Bitmap portrait;
    public Bitmap signature;
    public Bitmap fullImage;

    public MRZResultModel() {
    }

    /**
     * Every key is read with getString or getJSONArray, so one missing key throws JSONException;
     * it is caught here, the fields read so far keep their values, the rest stay "N/A", and the
     * issuing date and readable fields are not computed.
     */
    MRZResultModel(String model, long date) {
        dateScanned = date;
        try {
            JSONObject o = new JSONObject(model);
            rawResult = o.getString("raw_result");
            documentTypeRaw = o.getString("document_type_raw");
            documentTypeReadable = o.getString("document_type_readable");
            issuingCountry = o.getString("issuing_country");
            documentNumber = o.getString("document_number");
            documentNumberWithCheckDigit = o.getString("document_number_with_check_digit");
            nationality = o.getString("nationality");
            dobRaw = o.getString("dob_raw");
            dobReadable = o.getString("dob_readable");
            dobWithCheckDigit = o.getString("dob_with_check_digit");
            sex = o.getString("sex");
            expirationDateRaw = o.getString("expiration_date_raw");
            expirationDateWithCheckDigit = o.getString("expiration_date_with_check_digit");
            expirationDateReadable = o.getString("expiration_date_readable");
            masterCheckDigit = o.getString("master_check_digit");

            // An empty array leaves givenNames null rather than zero-length; surnames and
            // optionals below follow the same rule.
            JSONArray GNs = o.getJSONArray("given_names");
            if (GNs.length() > 0) {
                givenNames = new String[GNs.length()];
                for (int i = 0; i < GNs.length(); i++) {
                    givenNames[i] = GNs.getString(i);
                }
            }

            JSONArray SNs = o.getJSONArray("surnames");
            if (SNs.length() > 0) {
                surnames = new String[SNs.length()];
                for (int i = 0; i < SNs.length(); i++) {
                    surnames[i] = SNs.getString(i);
                }
            }

            JSONArray Optionals = o.getJSONArray("optionals");
            if (Optionals.length() > 0) {
                optionals = new String[Optionals.length()];
                for (int j = 0; j < Optionals.length(); j++) {
                    optionals[j] = Optionals.getString(j);
                }
            }

            // Must run before parseRawToReadable, which formats estIssuingDateRaw; the readable
            // values just read from JSON are then overwritten by values derived from the raw ones.
            estIssuingDateRaw = calculateEstIssuingDate(documentTypeRaw, issuingCountry ,dobRaw ,expirationDateRaw);
            parseRawToReadable();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the JSON path, the estimated issuing date is supplied rather than computed by native
     * code, and rawResult keeps its "N/A" default.
     */
    public MRZResultModel(String documentTypeRaw, String issuingCountry, String[] surnames, String[] givenNames, String documentNumber, String documentNumberWithCheckDigit, String nationality, String dobRaw, String dobWithCheckDigit, String sex, String estIssuingDateRaw, String expirationDateRaw, String expirationDateWithCheckDigit, String masterCheckDigit, String[] optionals, long date, Bitmap portrait, Bitmap signature, Bitmap fullImage) {
        this.documentTypeRaw = documentTypeRaw;
        this.issuingCountry = issuingCountry;
        this.surnames = surnames;
        this.givenNames = givenNames;
        this.documentNumber = documentNumber;
        this.documentNumberWithCheckDigit = documentNumberWithCheckDigit;
        this.nationality = nationality;
        this.dobRaw = dobRaw;
        this.dobWithCheckDigit = dobWithCheckDigit;
        this.sex = sex;
        this.expirationDateRaw = expirationDateRaw;
        this.estIssuingDateRaw = estIssuingDateRaw;
        this.expirationDateWithCheckDigit = expirationDateWithCheckDigit;
        this.masterCheckDigit = masterCheckDigit;
        this.optionals = optionals;
        this.dateScanned = date;
        this.portrait = portrait;
        this.signature = signature;
        this.fullImage = fullImage;
        parseRawToReadable();
    }

    /**
     * Month and day come from characters 2-3 and 4-5; the month is lowered by one because Calendar
     * months start at zero. For "850312" with fullYear 1985 the calendar is set to 12 March 1985,
     * with the time of day left at the current time, which the date pattern may or may not show.
     */
    private String formatDate(String dateStrRaw, int fullYear) {
        Calendar cal = Calendar.getInstance();
        int year = fullYear;
        int month = Integer.parseInt(dateStrRaw.substring(2, 4)) - 1;
        int day = Integer.parseInt(dateStrRaw.substring(4, 6));
        cal.set(year, month, day);
        SimpleDateFormat sdf = new SimpleDateFormat(MRZScanner.getDateFormat(), Locale.getDefault());

        return sdf.format(cal.getTime());
    }

    /**
     * Used by the check-digit accessors to decide whether there is a last character to return.
     */
    private boolean hasValue(String value) {
        return value != null && !value.isEmpty() && !value.equals("N/A");
    }

    /**
     * Birth years pivot on the current two-digit year: a higher value falls in the 1900s, an equal
     * or lower one in the 2000s. If the current two-digit year is 25, "300101" becomes 1930 and
     * "250101" becomes 2025. Wrong length, null or non-digit characters give "Unknown".
     */
    private String parseDobReadable(String dateStrRaw) {
        if (dateStrRaw == null || dateStrRaw.length() != 6) {
            return "Unknown";
        }

        try {
            Calendar cal = Calendar.getInstance();

            int currentYear = cal.get(Calendar.YEAR);
            int currentYearTwoDigits = currentYear % 100;

            int parsedYear = Integer.parseInt(dateStrRaw.substring(0, 2));

            if (parsedYear > currentYearTwoDigits) {
                parsedYear += 1900;
            } else {
                parsedYear += 2000;
            }

            return formatDate(dateStrRaw, parsedYear);
        } catch (NumberFormatException e) {
            return "Unknown";
        }
    }

    /**
     * Uses a fixed pivot of 70: 00-69 map to the 2000s and 70-99 to the 1900s, so "690101" becomes
     * 2069 and "700101" becomes 1970. The estimated issuing date is formatted with this same rule.
     */
    private String parseExpirationReadable(String dateStrRaw) {
        if (dateStrRaw == null || dateStrRaw.length() != 6) {
            return "Unknown";
        }

        try {
            int year = Integer.parseInt(dateStrRaw.substring(0, 2));
            if (year < 70) {
                year += 2000;
            } else {
                year += 1900;
            }
            return formatDate(dateStrRaw, year);
        } catch (NumberFormatException e) {
            return "Unknown";
        }
    }

    /**
     * Takes the raw document type, issuing country, birth date and expiry date; its result is
     * stored as estIssuingDateRaw.
     */
    public native String calculateEstIssuingDate(String type, String issuingCountry, String dateOfBirth, String expirationDate);

    /**
     * Returns the last character of the value with its check digit, e.g. "8503122" gives "2"; null
     * when the field is absent, which toCSV prints as the text "null".
     */
    public String dob_check_digit() {
        if (hasValue(dobWithCheckDigit)) {
            return dobWithCheckDigit.substring(dobWithCheckDigit.length() - 1);
        } else {
            return null;
        }
    }

    public String document_number_check_digit() {
        if (hasValue(documentNumberWithCheckDigit)) {
            return documentNumberWithCheckDigit.substring(documentNumberWithCheckDigit.length() - 1);
        } else {
            return null;
        }
    }

    public String expiration_date_check_digit() {
        if (hasValue(expirationDateWithCheckDigit)) {
            return expirationDateWithCheckDigit.substring(expirationDateWithCheckDigit.length() - 1);
        } else {
            return null;
        }
    }

    /**
     * The separating space is not trimmed, so with no names at all this returns a single space.
     */
    public String getFullName() {
        String fullName = givenNamesReadable() + " " + surnamesReadable();

        return fullName;
    }

    /**
     * Entries are joined with single spaces and trim removes the trailing separator.
     */
    public String givenNamesReadable() {
        if (givenNames == null) {
            return "";
        }
        StringBuilder names = new StringBuilder();

        for (String givenName : givenNames) {
            names.append(givenName).append(" ");
        }
        return names.toString().trim();
    }

    /**
     * A value of the wrong length or containing '*' counts as not expired; any other non-digit
     * character makes parseInt throw. The century follows the same 70 pivot as
     * parseExpirationReadable, and the result compares that date with the current moment.
     */
    public boolean isExpired() {
        if (expirationDateRaw.length() != 6 || expirationDateRaw.contains("*")) {
            return false;
        }

        int year = Integer.parseInt(expirationDateRaw.substring(0, 2));
        if (year < 70) {
            year += 2000;
        } else {
            year += 1900;
        }

        Calendar expirationDate = Calendar.getInstance();
        expirationDate.set(year,
                Integer.parseInt(expirationDateRaw.substring(2, 4)) - 1,
                Integer.parseInt(expirationDateRaw.substring(4, 6)));

        Calendar today = Calendar.getInstance();

        return expirationDate.before(today);
    }

    /**
     * Returns an empty string when optionals is null.
     */
    public String optionalsReadable() {
        StringBuilder opts = new StringBuilder();
        if (optionals != null) {
            for (String optional : optionals) {
                opts.append(optional).append(" ");
            }
        }
        return opts.toString().trim();
    }

    public native String parseDate(String date);

    /**
     * Both constructors call this last; estIssuingDateRaw must already hold its final value
     * because its readable form is derived here.
     */
    public void parseRawToReadable() {

        documentTypeReadable = parseReadableDocumentType(documentTypeRaw);
        dobReadable = parseDobReadable(dobRaw);
        expirationDateReadable = parseExpirationReadable(expirationDateRaw);
        estIssuingDateReadable = parseExpirationReadable(estIssuingDateRaw);
    }

    /**
     * Native mapping from the raw document type code to the text stored in documentTypeReadable.
     */
    public native String parseReadableDocumentType(String type);

    public String surnamesReadable() {
        if (surnames == null) {
            return "";
        }

        StringBuilder names = new StringBuilder();
        for (String surname : surnames) {
            names.append(surname).append(" ");
        }
        return names.toString().trim();
    }

    /**
     * Produces 23 comma-separated columns in a fixed order with no quoting; names and optionals
     * appear space-joined, and dateScanned is the last column.
     */
    public String toCSV() {
        return documentTypeRaw + "," +
                documentTypeReadable + "," +
                issuingCountry + "," +
                surnamesReadable() + "," +
                givenNamesReadable() + "," +
                documentNumber + "," +
                documentNumberWithCheckDigit + "," +
                document_number_check_digit() + "," +
                nationality + "," +
                dobRaw + "," +
                dobWithCheckDigit + "," +
                dob_check_digit() + "," +
                dobReadable + "," +
                sex + "," +
                estIssuingDateRaw + "," +
                estIssuingDateReadable + "," +
                expirationDateRaw + "," +
                expirationDateWithCheckDigit + "," +
                expiration_date_check_digit() + "," +
                expirationDateReadable + "," +
                masterCheckDigit + "," +
                optionalsReadable() + "," +
                dateScanned;
    }

    /**
     * Names are flattened to space-joined strings under "surname" and "given_names_readable"
     * instead of the arrays the JSON constructor reads; rawResult, dateScanned and the bitmaps are
     * left out. A null check digit removes its key, since put with a null value drops the mapping.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("document_type_raw", documentTypeRaw);
        obj.put("document_type_readable", documentTypeReadable);
        obj.put("issuing_country", issuingCountry);
        obj.put("surname", surnamesReadable());
        obj.put("document_number", documentNumber);
        obj.put("document_number_with_check_digit", documentNumberWithCheckDigit);
        obj.put("document_number_check_digit", document_number_check_digit());
        obj.put("nationality", nationality);
        obj.put("dob_raw", dobRaw);
        obj.put("dob_with_check_digit", dobWithCheckDigit);
        obj.put("dob_check_digit", dob_check_digit());
        obj.put("dob_readable", dobReadable);
        obj.put("sex", sex);
        obj.put("est_issuing_date_raw", estIssuingDateRaw);
        obj.put("est_issuing_date_readable", estIssuingDateReadable);
        obj.put("expiration_date_raw", expirationDateRaw);
        obj.put("expiration_date_with_check_digit", expirationDateWithCheckDigit);
        obj.put("expiration_date_check_digit", expiration_date_check_digit());
        obj.put("expiration_date_readable", expirationDateReadable);
        obj.put("master_check_digit", masterCheckDigit);
        obj.put("given_names_readable", givenNamesReadable());
        obj.put("optionals", optionalsReadable());

        return obj;
    }

    /**
     * Builds a multi-line summary, two spaces after each label, showing each date in readable and
     * raw form and the full name from getFullName.
     */
    public String toReadableString() {
        return "Document number:  " + documentNumber +
                "\nFull name:  " +
                getFullName() +
                "\nNationality:  " +
                nationality +
                "\nIssuing country:  " +
                issuingCountry +
                "\nSex:  " +
                sex +
                "\nDate of birth:  " +
                dobReadable +
                "\nDate of birth (raw):  " +
                dobRaw +
                "\nExpiration date:  " +
                expirationDateReadable +
                "\nExpiration date (raw):  " +
                expirationDateRaw +
                "\nEstimated issuing date:  " +
                estIssuingDateReadable +
                "\nEstimated issuing date (raw):  " +
                estIssuingDateRaw +
                "\nOptional value:  " +
                optionalsReadable();
    }
}
