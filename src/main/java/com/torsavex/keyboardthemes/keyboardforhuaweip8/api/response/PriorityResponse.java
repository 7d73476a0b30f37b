/*
 * Three integer priority values (start, change, current) that Android can pass between components
 * as a Parcelable, written and read field by field.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityResponse implements Parcelable {

	public int start;
	public int change;
	public int current;

	public PriorityResponse() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the read order in the Parcel constructor, or the values come back
		// swapped.
		dest.writeInt(this.start);
		dest.writeInt(this.change);
		dest.writeInt(this.current);
	}

	/**
	 * Rebuilds an instance by reading start, change and current in the order they were written.
	 */
	PriorityResponse(Parcel in) {
		this.start = in.readInt();
		this.change = in.readInt();
		this.current = in.readInt();
	}

	public static final Parcelable.Creator<PriorityResponse> CREATOR = new Parcelable.Creator<PriorityResponse>() {

		@Override
		public PriorityResponse createFromParcel(Parcel source) {
			return new PriorityResponse(source);
		}

		@Override
		public PriorityResponse[] newArray(int size) {
			return new PriorityResponse[size];
		}
	};
}
