/*
 * Models a category response. data holds an ArrayList of Categorie entries, each with a code, a
 * name and an isCheck flag. The flag is false until it is set. All three classes here implement
 * Serializable.
 */
package com.calrero.xy.request.result;

import com.calrero.swift.httpclient.bean.result.BaseResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CategorieResult extends BaseResult implements Serializable {
	public Data data;

	public static class Data implements Serializable {
		public ArrayList<Categorie> categories;
	}

	public static class Categorie implements Serializable {
		public String code;
		public String name;
		public boolean isCheck;
	}

}
