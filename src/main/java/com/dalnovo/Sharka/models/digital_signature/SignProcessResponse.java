package com.dalnovo.Sharka.models.digital_signature;

import java.util.ArrayList;

/**
 * The answer of the digital signature service to a sign process request (Gson).
 */
public class SignProcessResponse {

	private ArrayList<DigitalDocument> documents;
	private Tasks tasks;

	public ArrayList<DigitalDocument> getDocuments() {
		return documents;
	}

	public Tasks getTasks() {
		return tasks;
	}

	public static class Tasks {

		private ArrayList<Pending> pending;

		public ArrayList<Pending> getPending() {
			return pending;
		}
	}
}
