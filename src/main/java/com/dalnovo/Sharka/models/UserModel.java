/*
 * After parsing, the profile cannot be changed from outside: only parseSoapObject sets the fields,
 * and each accessor returns the raw string from the SOAP reply. isSurveyor is kept as text rather
 * than a boolean, so callers compare the string themselves.
 */
package com.dalnovo.Sharka.models;

import com.dalnovo.Sharka.util.Defines;

import java.io.Serializable;

import org.ksoap2.serialization.SoapObject;

/**
 * The logged-in user's profile. UserManager caches it as JSON; SingleLoginActivity fills it from
 * the SOAP user details.
 */
public class UserModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized copies readable while the field layout stays
	 * compatible; changing fields carelessly can make old copies fail to deserialize.
	 */
	private static final long serialVersionUID = 3920183145511876612L;

	private String username;
	private String userID;
	private String firstName;
	private String fatherName;
	private String identityNumber;
	private String email;
	private String mobileNumber;
	private String companyType;
	private String isSurveyor;
	private String profilePictureUrl;

	public String getUsername() {
		return username;
	}

	public String getUserID() {
		return userID;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFatherName() {
		return fatherName;
	}

	public String getIdentityNumber() {
		return identityNumber;
	}

	public String getEmail() {
		return email;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getCompanyType() {
		return companyType;
	}

	public String getIsSurveyor() {
		return isSurveyor;
	}

	/**
	 * The profile picture as Base64 image bytes.
	 */
	public String getProfilePictureUrl() {
		return profilePictureUrl;
	}

	/**
	 * Builds the profile of one user from the details the service returns. A missing property stays
	 * null.
	 */
	public static UserModel parseSoapObject(SoapObject soap) {
		UserModel user = new UserModel();
		user.username = property(soap, Defines.LOGIN_USERNAME);
		// The user id key is written inline here, while every other key comes from Defines.
		user.userID = property(soap, "userId");
		user.firstName = property(soap, Defines.LOGIN_FIRST_NAME);
		user.fatherName = property(soap, Defines.LOGIN_FATHER_NAME);
		user.identityNumber = property(soap, Defines.LOGIN_IDENTITY_NUMBER);
		user.email = property(soap, Defines.LOGIN_EMAIL);
		user.mobileNumber = property(soap, Defines.LOGIN_MOBILE_NUMBER);
		user.companyType = property(soap, Defines.LOGIN_COMPANY_TYPE);
		user.isSurveyor = property(soap, Defines.LOGIN_IS_SURVEYOR);
		user.profilePictureUrl = property(soap, Defines.LOGIN_IMAGE);
		return user;
	}

	private static String property(SoapObject soap, String name) {
		// hasProperty guards getPropertyAsString, so a reply that lacks a key gives null for that
		// field instead of an exception.
		return soap.hasProperty(name) ? soap.getPropertyAsString(name) : null;
	}
}
