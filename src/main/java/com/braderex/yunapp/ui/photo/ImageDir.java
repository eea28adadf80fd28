/*
 * Holds one entry of the picture-folder list: folder path, derived name, cover image path, image
 * count and a selected flag.
 */
package com.braderex.yunapp.ui.photo;

public class ImageDir {
	private String dirPath;
	private String firstImagePath;
	private boolean selected;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	private String dirName;
	private int imageCount;
	public String getDirPath() {
		return dirPath;
	}
	/**
	 * dirName keeps the last slash, so "/storage/DCIM/Camera" gives "/Camera"; a path without any
	 * slash makes substring(-1) throw.
	 */
	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
		int lastIndexOf = this.dirPath.lastIndexOf("/");
		this.dirName = this.dirPath.substring(lastIndexOf);
	}
	public String getFirstImagePath() {
		return firstImagePath;
	}
	public void setFirstImagePath(String firstImagePath) {
		this.firstImagePath = firstImagePath;
	}
	public String getDirName() {
		return dirName;
	}
	public int getImageCount() {
		return imageCount;
	}
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

}
