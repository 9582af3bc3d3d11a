/*
 * Holds one media-store image: its id, bucket name, file path and a selection flag. It can be
 * passed through an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order (long, string, string).
 */
package brisarex.photo.editor.manphotosuit.customgellary;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {

    public long id;
    public String bucketName;
    public String path;
    public boolean selected;


    public Image(long id, String bucketName, String path , boolean selected) {
        this.id = id;
        this.bucketName = bucketName;
        this.path = path;
        this.selected = selected;
    }

    /**
     * Only id, bucket name and path travel through a Parcel. The selected flag is not written, so
     * an Image rebuilt by CREATOR has selected left at false.
     */
    public Image(Parcel in) {
        id = in.readLong();
        bucketName = in.readString();
        path= in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeString(bucketName);
        parcel.writeString(path);
    }
}
