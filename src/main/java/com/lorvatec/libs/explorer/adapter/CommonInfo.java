/*
 * Wraps either a RootInfo or a DocumentInfo with an integer kind and a label, and serializes it in
 * a versioned stream format that also backs its Parcelable support. write emits version 2, then
 * the kind, a root and a document. read accepts only version 2 and rebuilds both objects in that
 * same order, so the two methods must change together.
 */
package com.lorvatec.libs.explorer.adapter;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.ResourceUtils;
import app.experiment.FunctionUsage;
import app.resource.ids.model.StreamSerializable;

import com.lorvatec.libs.explorer.model.DocumentInfo;
import com.lorvatec.libs.explorer.model.RootInfo;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ProtocolException;

/**
 * Representation of either a {@link RootInfo} or
 * {@link DocumentInfo}.
 */
public class CommonInfo implements StreamSerializable, Parcelable {
    /**
     * Type code supplied by the caller: createFromRoot stores the given value, while
     * createFromCursor always sets 3.
     */
    public int kind;

    public String label;

    public DocumentInfo document;
    public RootInfo root;


    public CommonInfo() {
        reset();
    }

    @Override
    public void reset() {
        document = null;
        root = null;
    }

    public static CommonInfo createFromRoot(RootInfo root, int type) {
        final CommonInfo common = new CommonInfo();
        common.kind = type;
        common.root = root;
        return common;
    }

    public static CommonInfo createFromCursor(Cursor cursor) {
        final DocumentInfo doc = DocumentInfo.fromCursor(cursor);

        final CommonInfo common = new CommonInfo();
        common.kind = 3;
        common.document = doc;
        return common;
    }

    @Override
    public void read(DataInputStream in) throws IOException {
        // Any version other than 2 throws ProtocolException before anything else is read, so the
        // current fields are left unchanged.
        final int version = in.readInt();
        switch (version) {
            case 2:
                root = new RootInfo();
                document = new DocumentInfo();

                // Fields are read in the order write emits them: kind, then root, then document.
                kind = in.readInt();
                root.read(in);
                document.read(in);

                // The document is refreshed only after all of its fields have been loaded.
                document.refresh();
                break;
            default:
                throw new ProtocolException(ResourceUtils.concat("Unknown version ", version));
        }
    }

    @Override
    public void write(DataOutputStream out) throws IOException {
        // Version 2 is the only value read accepts.
        out.writeInt(2);

        out.writeInt(kind);
        // A missing root or document is written empty, so the stream always holds both.
        (root != null ? root : new RootInfo()).write(out);
        (document != null ? document : new DocumentInfo()).write(out);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole object goes as one byte array in the write() format, which CREATOR reads back.
        FunctionUsage.Utils.writeParcelable(out, this);
    }

    public static final Parcelable.Creator<CommonInfo> CREATOR = new Parcelable.Creator<CommonInfo>() {
        @Override
        public CommonInfo createFromParcel(Parcel in) {
            final CommonInfo common = new CommonInfo();
            FunctionUsage.Utils.readParcelable(in, common);
            return common;
        }

        @Override
        public CommonInfo[] newArray(int size) {
            return new CommonInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
