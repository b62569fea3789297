/*
 * Holds one image's name, path and type, together with its content in one of two forms. The
 * four-argument constructors choose the form: one stores a selectedImage string, the other a raw
 * byte array, and the unused form stays null. imageString is set only through its setter. The
 * no-argument constructor leaves every field null.
 */
package com.dalnovo.Sharka.models;

import java.io.Serializable;

public class ImageModel implements Serializable {

	private static final long serialVersionUID = 2767853691836204594L;
	private String imageName;
	private String picturePath;
	private String imageType;
	private String imageString;
	private String selectedImage;
	private byte[] imageByte;

	public ImageModel() {
	}

	public String getImageName() {
		return imageName;
	}

	/**
	 * imageByte and imageString remain null with this constructor.
	 */
	public ImageModel(String imageName, String picturePath, String imageType, String selectedImage) {
		super();
		this.imageName = imageName;
		this.picturePath = picturePath;
		this.imageType = imageType;
		this.selectedImage = selectedImage;
	}

	/**
	 * The array reference itself is stored, so later changes to the caller's array show through
	 * getImageByte(). selectedImage and imageString remain null.
	 */
	public ImageModel(String imageName, String picturePath, String imageType, byte[] imageByte) {
		super();
		this.imageName = imageName;
		this.picturePath = picturePath;
		this.imageType = imageType;
		this.imageByte = imageByte;
	}

	public void setImageName(String imageName) {
		this.imageName = imageName;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getImageString() {
		return imageString;
	}

	public void setImageString(String imageString) {
		this.imageString = imageString;
	}

	public byte[] getImageByte() {
		return imageByte;
	}

	public void setImageByte(byte[] imageByte) {
		this.imageByte = imageByte;
	}

	public String getSelectedImage() {
		return selectedImage;
	}

	public void setSelectedImage(String selectedImage) {
		this.selectedImage = selectedImage;
	}
}
