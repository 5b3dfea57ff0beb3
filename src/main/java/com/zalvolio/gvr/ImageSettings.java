/*
 * Carries the VR image screen's options from the AIR command handler to the image activity as a
 * Parcelable intent extra. The handler fills it through setters, and the activity reads it back
 * from the intent extras. Flags are ints, where any value above 0 means enabled.
 */
package com.zalvolio.gvr;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageSettings implements Parcelable {
    private String _imgBtnExit;
    private int _locationType, _imageType, _stereoMode, _touchTracking, _transitionView, _fullscreenButton, _infoButton;
    private String _locationPath;

    /**
     * Android uses this to rebuild the object, and createFromParcel hands off to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ImageSettings> CREATOR = new Parcelable.Creator<ImageSettings>() {
        public ImageSettings createFromParcel(Parcel in) {
            return new ImageSettings(in);
        }

        public ImageSettings[] newArray(int size) {
            return new ImageSettings[size];
        }
    };

    public ImageSettings() {
    }

    public ImageSettings(Parcel in) {
        readFromParcel(in);
    }

	public String getImgBtnExit(){return _imgBtnExit;}
	public void setImgBtnExit(String value){_imgBtnExit = value;}

    public String getLocationPath() {
        return _locationPath;
    }
    public void setLocationPath(String value) {
        _locationPath = value;
    }

    public int getLocationType() {
        return _locationType;
    }
    public void setLocationType(int value) {
        _locationType = value;
    }

    public int getImageType() {
        return _imageType;
    }
    public void setImageType(int value) {
        _imageType = value;
    }

    public int getStereoMode() {
        return _stereoMode;
    }
    public void setStereoMode(int value) {
        _stereoMode = value;
    }

    public int getTouchTracking(){return _touchTracking;}
    public void setTouchTracking(int value){_touchTracking = value;}

    public int getFullscreenButton(){return _fullscreenButton;}
    public void setFullscreenButton(int value){_fullscreenButton = value;}

    public int getTransitionView(){return _transitionView;}
    public void setTransitionView(int value){_transitionView = value;}

    public int getInfoButton(){return _infoButton;}
    public void setInfoButton(int value){_infoButton = value;}

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(_imgBtnExit);
        out.writeInt(_locationType);
        out.writeString(_locationPath);
        out.writeInt(_imageType);
        out.writeInt(_stereoMode);
        out.writeInt(_touchTracking);
        out.writeInt(_fullscreenButton);
        out.writeInt(_transitionView);
        out.writeInt(_infoButton);
    }

    private void readFromParcel(Parcel in) {
        _imgBtnExit = in.readString();
        _locationType = in.readInt();
        _locationPath = in.readString();
        _imageType = in.readInt();
        _stereoMode = in.readInt();
        _touchTracking = in.readInt();
        _fullscreenButton = in.readInt();
        _transitionView = in.readInt();
        _infoButton = in.readInt();
    }
}
