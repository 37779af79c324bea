/*
 * Holds the state of one extract task, such as status, byte counts, MIME data, save path and
 * free-form extras, and carries it between components as an Android Parcelable. An instance is
 * built empty, copied from a TextListener snapshot, or rebuilt from a Parcel. updateFrom later
 * refreshes it from a newer snapshot of the same task. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order, because a Parcel stores values without names.
 */
package app.extract.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.Callback2.TextListener;

public class ExtractTaskInfo implements Parcelable {
    public String title;
    public String fileName;
    public int status;
    public int httpCode;
    public long id;
    public long currentBytes;
    public long totalBytes;
    public long updateTime;
    public String failMsg;
    public int supportNetWork;
    public int mimeTypeCode;
    public String mimeType;
    public String extra;

    public String extra2;
    public String savePath;
    public int flags;

    /**
     * These defaults survive only in the no-argument constructor; the other two constructors
     * overwrite them.
     */
    public int code = 0;
    public String mimeTypeName = "";
    public String remark = "";
    public String note = "";
    public String tag = "";


    public ExtractTaskInfo() {
    }

    /**
     * Fills every field from info except httpCode and failMsg, which start as -1 and an empty
     * string; info must not be null.
     */
    public ExtractTaskInfo(TextListener info) {
        this.updateTime = info.updateTime;
        this.title = info.title;
        this.mimeType = info.mimeType;
        this.status = info.status;
        this.fileName = info.fileName;
        this.currentBytes = info.currentBytes;
        this.totalBytes = info.totalBytes;
        this.httpCode = -1;
        this.failMsg = "";
        this.id = info.id;
        this.mimeTypeCode = info.mimeTypeCode;
        this.supportNetWork = info.supportNetWork;
        this.extra = info.extra;
        this.extra2 = info.extra2;
        this.savePath = info.savePath;
        this.flags = info.flags;
        this.code = info.code;
        this.mimeTypeName = info.mimeTypeName;
        this.remark = info.remark;
        this.note = info.note;
        this.tag = info.tag;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added on one side
     * without a read or write at the matching position on the other shifts every later read onto
     * the wrong value.
     */
    public ExtractTaskInfo(Parcel in) {
        status = in.readInt();
        httpCode = in.readInt();
        id = in.readLong();
        failMsg = in.readString();
        fileName = in.readString();
        currentBytes = in.readLong();
        totalBytes = in.readLong();
        mimeTypeCode = in.readInt();
        mimeType = in.readString();
        updateTime = in.readLong();
        supportNetWork = in.readInt();
        extra = in.readString();
        title = in.readString();

        extra2 = in.readString();
        savePath = in.readString();
        flags = in.readInt();
        code = in.readInt();
        mimeTypeName = in.readString();
        remark = in.readString();
        note = in.readString();
        tag = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(httpCode);
        dest.writeLong(id);
        dest.writeString(failMsg);
        dest.writeString(fileName);
        dest.writeLong(currentBytes);
        dest.writeLong(totalBytes);
        dest.writeInt(mimeTypeCode);
        dest.writeString(mimeType);
        dest.writeLong(updateTime);
        dest.writeInt(supportNetWork);
        dest.writeString(extra);
        dest.writeString(title);

        dest.writeString(extra2);
        dest.writeString(savePath);
        // this.flags is the task's own field; the bare name flags here is the parameter carrying
        // Parcelable write flags.
        dest.writeInt(this.flags);
        dest.writeInt(code);
        dest.writeString(mimeTypeName);
        dest.writeString(remark);
        dest.writeString(note);
        dest.writeString(tag);
    }

    /**
     * Android uses this to rebuild instances through the Parcel constructor and to allocate arrays
     * when reading typed arrays.
     */
    public static final Parcelable.Creator<ExtractTaskInfo> CREATOR = new Parcelable.Creator<ExtractTaskInfo>() {
        @Override
        public ExtractTaskInfo createFromParcel(Parcel in) {
            return new ExtractTaskInfo(in);
        }

        @Override
        public ExtractTaskInfo[] newArray(int size) {
            return new ExtractTaskInfo[size];
        }
    };

    /**
     * Applies the snapshot only when it is non-null and has the same id, so a task with id 7
     * ignores a snapshot with id 8. id, httpCode and failMsg are never changed here.
     */
    public void updateFrom(TextListener info) {
        if (null != info && info.id == this.id) {
            this.mimeType = info.mimeType;
            this.status = info.status;
            this.fileName = info.fileName;
            this.currentBytes = info.currentBytes;
            this.totalBytes = info.totalBytes;
            this.mimeTypeCode = info.mimeTypeCode;
            this.extra = info.extra;
            this.updateTime = info.updateTime;
            this.supportNetWork = info.supportNetWork;
            this.title = info.title;

            extra2 = info.extra2;
            savePath = info.savePath;
            this.flags = info.flags;
            this.code = info.code;
            this.mimeTypeName = info.mimeTypeName;
            this.remark = info.remark;
            this.note = info.note;
            this.tag = info.tag;

        }
    }

    @Override
    public String toString() {
        // Builds a log line from the main fields; updateTime, mimeTypeCode, mimeTypeName, extra,
        // extra2, savePath, flags, code, note and tag are not included.
        return "mId = " + id + ", title=" + title + ", mFileName=" + fileName
                + ", mStatus=" + status
                + ", mMimeType=" + mimeType
                + ", mFailMsg=" + failMsg
                + ", httpCode=" + httpCode
                + ", currentByte=" + currentBytes + " mTotalBytes = "
                + totalBytes + " mSupportNetWork = " + supportNetWork
                + " mRemark = " + remark;
    }
}
