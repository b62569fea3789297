/*
 * Collects registration data across several steps and turns it into a ksoap2 request body. The
 * first constructor takes the account credentials and, optionally, the user image URI and file
 * name. Copy constructors then take an earlier model and add the identity and personal details,
 * and later the mobile number, SMS code and notification type. getComplexMapObject then wraps a
 * model's fields and up to two raw image byte arrays into one SoapObject under "userDetails". The
 * static userImageAttachFlag is shared by every instance. It decides whether the copy constructors
 * carry the user image URI and file name forward.
 */
package com.dalnovo.Sharka.models;

import com.dalnovo.utils.CommonObjects;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class RegisterationModel implements Serializable {
	private static final long serialVersionUID = 7402585266236100256L;
	private String content;
	private String userFileName;
	private String imageByteUri;
	private String fileName;
	/**
	 * Sent as attachmentTypeId with the attachment built from userImageByteArray.
	 * photoAttachmentTypeId goes with imageByteArray instead.
	 */
	private static final String attachmentTypeId = "4";
	private static final String photoAttachmentTypeId = "8";
	/**
	 * Sent as the mimeType of both attachments, whatever the image bytes actually contain.
	 */
	private static final String mimeType = "images/png";
	/**
	 * The same serial value is put on every attachment entry.
	 */
	private static final String serial = "0";
	private String email;
	private String fatherName;
	private String firstName;
	private String gender;
	private String grandfatherName;
	private String mobileNumber;
	private String preferedLanguage;
	private String userName;
	private String userPassword;
	private String country;
	private String citizenClassification2;
	private String notificationType;
	/**
	 * Sent to the service under the key "identityType2".
	 */
	private String idType;
	private String idNumber;
	private String userImageByteUri;
	/**
	 * Public and static, so one value is shared by all instances and any caller can change it.
	 * Only the first constructor sets it, and only ever to true.
	 */
	public static boolean userImageAttachFlag = false;
	private String smsVerifaction;

	/**
	 * @param notificationType the notificationType to set
	 */
	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getGrandfatherName() {
		return grandfatherName;
	}

	public void setGrandfatherName(String grandfatherName) {
		this.grandfatherName = grandfatherName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getPreferedLanguage() {
		return preferedLanguage;
	}

	public void setPreferedLanguage(String preferedLanguage) {
		this.preferedLanguage = preferedLanguage;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * @return the country
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * @return the citizenClassification2
	 */
	public String getCitizenClassification2() {
		return citizenClassification2;
	}

	/**
	 * @return the notificationType
	 */
	public String getNotificationType() {
		return notificationType;
	}

	public String getUserFileName() {
		return userFileName;
	}

	public void setUserFileName(String userFileName) {
		this.userFileName = userFileName;
	}

	/**
	 * @return the idType
	 */
	public String getIdType() {
		return idType;
	}

	/**
	 * @param idType the idType to set
	 */
	public void setIdType(String idType) {
		this.idType = idType;
	}

	/**
	 * @return the idNumber
	 */
	public String getIdNumber() {
		return idNumber;
	}

	/**
	 * @param idNumber the idNumber to set
	 */
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	/**
	 * @param country the country to set
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * @param citizenClassification2 the citizenClassification2 to set
	 */
	public void setCitizenClassification2(String citizenClassification2) {
		this.citizenClassification2 = citizenClassification2;
	}

	/**
	 * Starting point of the chain. The image URI, user file name and static flag are written only
	 * when userImageAttachFlag is true. Passing false leaves the two fields null but does not
	 * clear a flag already set to true earlier.
	 */
	public RegisterationModel(String email, String userName, String userPassword, String userImageByteUri,
			String userFileName, boolean userImageAttachFlag) {
		super();
		if (userImageAttachFlag) {
			this.userImageByteUri = userImageByteUri;
			this.userFileName = userFileName;
			// Qualified with the class name because the parameter of the same name shadows the
			// static field.
			RegisterationModel.userImageAttachFlag = userImageAttachFlag;
		}

		this.email = email;
		this.userName = userName;
		this.userPassword = userPassword;
	}

	/**
	 * Identity-step copy. It takes email, username and password from oldModel, plus the image URI
	 * and user file name when the static flag is set. Everything else comes from the arguments.
	 * imageByteUri, country, citizenClassification2, preferedLanguage and the mobile fields stay
	 * null.
	 */
	public RegisterationModel(RegisterationModel oldModel, String filename, String fatherName, String firstName,
			String identityTypeId, String identityNumber, String gender, String grandfatherName) {
		super();
		// Tests the shared static flag, not any state of oldModel, so the outcome depends on the
		// last true value any first-step construction stored.
		if (userImageAttachFlag) {
			this.userImageByteUri = oldModel.getUserImageByteUri();
			this.userFileName = oldModel.getUserFileName();
		}

		this.email = oldModel.getEmail();
		this.userName = oldModel.getUserName();
		this.userPassword = oldModel.getUserPassword();
		this.fileName = filename;
		this.fatherName = fatherName;
		this.firstName = firstName;
		this.idType = identityTypeId;
		this.idNumber = identityNumber;
		this.gender = gender;
		this.grandfatherName = grandfatherName;
	}

	/**
	 * Mobile-step copy. It carries over every field the other copy constructors fill, then adds
	 * the SMS code, mobile number and notification type. preferedLanguage and content are not
	 * copied, so they stay null unless set afterwards.
	 */
	public RegisterationModel(RegisterationModel oldModel, String smsVerifaction, String mobileNumber,
			String notificationType) {
		super();
		if (userImageAttachFlag) {
			this.userImageByteUri = oldModel.getUserImageByteUri();
			this.userFileName = oldModel.getUserFileName();
		}

		this.email = oldModel.getEmail();
		this.userName = oldModel.getUserName();
		this.userPassword = oldModel.getUserPassword();
		this.imageByteUri = oldModel.getImageByteUri();
		this.fileName = oldModel.getFileName();
		this.fatherName = oldModel.getFatherName();
		this.firstName = oldModel.getFirstName();
		this.idType = oldModel.getIdType();
		this.idNumber = oldModel.getIdNumber();
		this.gender = oldModel.getGender();
		this.grandfatherName = oldModel.getGrandfatherName();
		this.country = oldModel.getCountry();
		this.citizenClassification2 = oldModel.getCitizenClassification2();
		this.smsVerifaction = smsVerifaction;
		this.mobileNumber = mobileNumber;
		this.notificationType = notificationType;
	}

	/**
	 * Full-details copy. It works like the identity-step constructor but also takes imageByteUri,
	 * country and citizenClassification2. Mobile number, notification type, SMS code and preferred
	 * language stay null, so the mobile-step constructor is needed after it to fill those.
	 */
	public RegisterationModel(RegisterationModel oldModel, String imageByteUri, String fileName, String fatherName,
			String firstName, String idType, String idNumber, String gender, String grandfatherName, String country,
			String citizenClassification2) {
		super();
		if (userImageAttachFlag) {
			this.userImageByteUri = oldModel.getUserImageByteUri();
			this.userFileName = oldModel.getUserFileName();
		}

		this.email = oldModel.getEmail();
		this.userName = oldModel.getUserName();
		this.userPassword = oldModel.getUserPassword();
		this.imageByteUri = imageByteUri;
		this.fileName = fileName;
		this.fatherName = fatherName;
		this.firstName = firstName;
		this.idType = idType;
		this.idNumber = idNumber;
		this.gender = gender;
		this.grandfatherName = grandfatherName;
		this.country = country;
		this.citizenClassification2 = citizenClassification2;

	}

	/**
	 * Leaves every instance field null and does not touch the static flag.
	 */
	public RegisterationModel() {
		super();

	}

	/**
	 * Reads all values from regModel, not from this. The image bytes come from the two array
	 * arguments, and the URI fields are never read here. A null or empty array adds no attachment,
	 * so the body holds zero, one or two attachementList entries. For example, with
	 * userImageByteArray null and a non-empty imageByteArray, only the photo entry is added.
	 */
	public Map<String, SoapObject> getComplexMapObject(RegisterationModel regModel, byte[] imageByteArray,
			byte[] userImageByteArray) {

		Map<String, SoapObject> map = new HashMap<String, SoapObject>();
		SoapObject mainBodySoap = new SoapObject();
		SoapObject subBodySoap = new SoapObject();

		// Each image is added as its own "attachementList" entry
		if (userImageByteArray != null && userImageByteArray.length > 0) {
			// This entry takes its fileName from getFileName().
			subBodySoap.addProperty("attachmentTypeId", attachmentTypeId);
			subBodySoap.addProperty("content", CommonObjects.byteArrayToBase64(userImageByteArray));
			subBodySoap.addProperty("fileName", regModel.getFileName());
			subBodySoap.addProperty("mimeType", mimeType);
			subBodySoap.addProperty("serial", serial);
			mainBodySoap.addProperty("attachementList", subBodySoap);
		}
		if (imageByteArray != null && imageByteArray.length > 0) {
			// A fresh SoapObject is required here. Reusing subBodySoap, which is already added
			// above, would append these properties to the first attachment instead of creating a
			// second entry.
			SoapObject soapObject = new SoapObject();
			soapObject.addProperty("attachmentTypeId", photoAttachmentTypeId);
			soapObject.addProperty("content", CommonObjects.byteArrayToBase64(imageByteArray));
			// The photo attachment takes its fileName from getUserFileName().
			soapObject.addProperty("fileName", regModel.getUserFileName());
			soapObject.addProperty("mimeType", mimeType);
			soapObject.addProperty("serial", serial);
			mainBodySoap.addProperty("attachementList", soapObject);
		}

		// These properties are appended after any attachment entries, in the order of these calls.
		// Fields never filled, such as preferedLanguage without a setter call, are still passed to
		// addProperty with a null value.
		mainBodySoap.addProperty("citizenClassification2", regModel.getCitizenClassification2());
		mainBodySoap.addProperty("country", regModel.getCountry());
		mainBodySoap.addProperty("email", regModel.getEmail());
		mainBodySoap.addProperty("fatherName", regModel.getFatherName());
		mainBodySoap.addProperty("firstName", regModel.getFirstName());
		mainBodySoap.addProperty("gender", regModel.getGender());
		mainBodySoap.addProperty("grandfatherName", regModel.getGrandfatherName());
		mainBodySoap.addProperty("identityType2", regModel.getIdType());
		mainBodySoap.addProperty("identityNumber", regModel.getIdNumber());
		mainBodySoap.addProperty("mobileNumber", regModel.getMobileNumber());
		mainBodySoap.addProperty("notificationType", regModel.getNotificationType());
		mainBodySoap.addProperty("userName", regModel.getUserName());
		mainBodySoap.addProperty("userPassword", regModel.getUserPassword());
		mainBodySoap.addProperty("preferedLanguage", regModel.getPreferedLanguage());

		// Callers get the whole body from the single key "userDetails".
		map.put("userDetails", mainBodySoap);
		return map;
	}

	public String getImageByteUri() {
		return imageByteUri;
	}

	/**
	 * Writes imageByteUri whatever the parameter is called. The separate userImageByteUri field is
	 * written by setUserImageByteUri.
	 */
	public void setImageByteUri(String userImageByteUri) {
		this.imageByteUri = userImageByteUri;
	}

	public String getUserImageByteUri() {
		return userImageByteUri;
	}

	public void setUserImageByteUri(String profileImageByteUri) {
		this.userImageByteUri = profileImageByteUri;
	}

	public String getAttachmentTypeId() {
		return attachmentTypeId;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getSerial() {
		return serial;
	}

	/**
	 * Static counterparts of the instance getters above. They return the same constants without
	 * needing an instance.
	 */
	public static String getAttachmenttypeid() {
		return attachmentTypeId;
	}

	public static String getMimetype() {
		return mimeType;
	}

	public static String getPhotoattachmenttypeid() {
		return photoAttachmentTypeId;
	}

}
