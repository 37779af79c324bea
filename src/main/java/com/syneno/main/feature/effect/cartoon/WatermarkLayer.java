/*
 * Implements a cartoon-face effect callback that keeps the currently selected effect type in one
 * mutable string, getEntries, and reports analytics about it. createDecoder builds the option list
 * once, and createLambda picks the selected option and passes it to fillEntry. fillEntry and
 * onRequest each rewrite getEntries from an option key before they report or call ApiService. The
 * analytics methods read getEntries through GuideDialog.instance.decode, so whichever of those two
 * ran last decides the type that later reports carry. loadGuide checks its inputs, packs the
 * request into a RendererBean, shows the guide dialog and then reports through addWatermark.
 */
package com.syneno.main.feature.effect.cartoon;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import com.syneno.main.feature.StringDecoder;
import com.syneno.main.feature.analytics.EventTracker;
import com.syneno.main.feature.effect.AlbumMediaFragment;
import app.ads.image.dialog.fragment.ApiService;
import com.syneno.main.feature.effect.CategoryFragment;
import com.syneno.main.feature.effect.GuideDialog;
import com.syneno.main.feature.effect.GuideLauncher;
import com.syneno.main.feature.effect.TransferIcons;
import app.ads.image.dialog.fragment.TransferStrings;
import com.render.main.core.bean.RendererBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.framework.main.BaseDialog;

public final class WatermarkLayer extends BaseCallback {

    /**
     * Current effect type, shared by every report and by getLayerIndex; it is set by the
     * constructor, createLambda, fillEntry and onRequest, so it changes as the user picks options.
     */
    public String getEntries;

    /**
     * Maps the current type to one of three AlbumMediaFragment values; a null getEntries throws
     * NullPointerException at hashCode.
     */
    @Override
    public int getLayerIndex() {
        // Hash codes of the known effect types, each confirmed by equals
        switch (getEntries.hashCode()) {
            // A matching hash whose equals check fails breaks out of the switch and falls through
            // to the default return below, so a hash collision cannot pick the wrong branch.
            case -2087169054:
                if (getEntries.equals(StringDecoder.decode(""))) return AlbumMediaFragment.getPosition();
                break;
            case 396829838:
                if (getEntries.equals(StringDecoder.decode(""))) return AlbumMediaFragment.getItems();
                break;
            case 957375725:
                if (getEntries.equals(StringDecoder.decode(""))) return AlbumMediaFragment.isCached();
                break;
        }
        // Unknown types share the same value as the second case.
        return AlbumMediaFragment.getItems();
    }

    public WatermarkLayer(String type) {
        super(type);
        // The type is also kept locally so later methods can overwrite it without touching the
        // value passed to super.
        this.getEntries = type;
    }

    @Override
    public void loadGuide(Activity activity, boolean azure, List<String> uriList, String filePath, Lambda selectedLambda) {

        if (uriList == null || uriList.size() <= 1 || activity == null) {
            // The activity state is checked first, so a null activity gets the first message even
            // when uriList is also too short; otherwise a short list gets the second.
            showError(activity == null || activity.isFinishing() || activity.isDestroyed() ?
                             StringDecoder.decode("") :(uriList == null || uriList.size() <= 1 ?
                    StringDecoder.decode("") :
                    StringDecoder.decode("")));
            // Returning here guarantees uriList has at least two entries below, so indexes 0 and 1
            // are both present.
            return;
        }

        RendererBean azureFile =new RendererBean();
        // The channel is a fixed decoded string when the selected key equals a fixed key,
        // otherwise the decoded current type; a null selectedLambda falls to the second branch.
        azureFile.channelId = Intrinsics.areEqual(selectedLambda == null ? null : selectedLambda.getKey(), StringDecoder.decode("")) ?
                 StringDecoder.decode("") : GuideDialog.instance.decode(getEntries);
        azureFile.title = Intrinsics.stringPlus(getPrefix() , StringDecoder.decode(""));
        azureFile.path = filePath;
        azureFile.thumbnailUrl = azure;
        azureFile.username = getEntries;
        azureFile.id = 1;
        GuideLauncher dialog =GuideDialog.instance.getDialog();
        // The dialog gets the second uri before the first; when getDialog returns null nothing is
        // shown but the report below still runs.
        if (dialog != null) dialog.show(activity, CollectionsKt.getOrNull(uriList, 1), CollectionsKt.getOrNull(uriList, 0), azureFile, getEntries);

        addWatermark();
    }

    /**
     * Reports an action with both title and data; logItem and fillLambdas send the same kind of
     * report without data and with a different trailing int.
     */
    @Override
    public void applyLayer(Lambda lambda, String title, String data){
        EventTracker.reportAction(StringDecoder.decode(""),title, Intrinsics.stringPlus(getPrefix() , StringDecoder.decode("")), null, null,
                null, null, null,  lambda == null ? null : lambda.getKey(),data, Intrinsics.areEqual(lambda == null ? null : lambda.getKey(), StringDecoder.decode("")) ?
                        StringDecoder.decode(""): GuideDialog.instance.decode(getEntries),
                null, null, null, null, null, null, 129272, null);
    }

    @Override
    public void logItem(Lambda cartoonResponse, String columnRes) {
        EventTracker.reportAction(StringDecoder.decode(""),columnRes, Intrinsics.stringPlus(getPrefix() , StringDecoder.decode("")), null, null,
               null, null, null, cartoonResponse == null ? null : cartoonResponse.getKey(), null , Intrinsics.areEqual(cartoonResponse == null ? null : cartoonResponse.getKey(), StringDecoder.decode("")) ?
                        StringDecoder.decode(""): GuideDialog.instance.decode(getEntries),
                null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void fillEntry(Lambda lambda, String columnRes) {
       // Unlike the other report methods, this calls getKey without a null check, so lambda must
       // not be null.
       String blockId = lambda.getKey();
       String type;
       // Hash codes of the option keys, each confirmed by equals
       switch (blockId.hashCode()) {
           case 49:
               type = !blockId.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
               break;
           case 50:
               type = !blockId.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
               break;
           case 51:
               type = !blockId.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
               break;
           // Keys whose hash matches none of the cases get a default type.
           default:
               type = StringDecoder.decode("");
               break;
       }
        // The type must be stored before reporting, because the report decodes getEntries and
        // would otherwise carry the previous type.
        this.getEntries = type;
        EventTracker.reportAction(StringDecoder.decode(""),columnRes, Intrinsics.stringPlus(getPrefix() , StringDecoder.decode("")), null, null,
                null, null, null, lambda.getKey(), null, Intrinsics.areEqual(lambda.getKey(), StringDecoder.decode("")) ?
                 StringDecoder.decode(""): GuideDialog.instance.decode(getEntries),
                null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void addWatermark() {
        // Sent after the guide dialog is shown in loadGuide, tagged with the decoded current type.
        EventTracker.reportEvent(StringDecoder.decode(""),Intrinsics.stringPlus(getPrefix() , StringDecoder.decode("")), null, null,
                null, null,
                null,  GuideDialog.instance.decode(getEntries), StringDecoder.decode(""),
               null, null, null,3708,null);
    }

    @Override
    public String getPrefix() {
        return StringDecoder.decode("");
    }

    @Override
    public int getEntryIndexOfDecode() {
        // Delegates to the inherited selected index.
        return getSelectedIndex();
    }

    /**
     * Builds the four options only on the first call, when the list from getItems() is empty;
     * later calls just copy the existing entries.
     */
    @Override
    public MaterialList createDecoder() {
        if (!getItems().isEmpty()) {
            // A new MaterialList holds the same Lambda objects, so changes to the returned list do
            // not alter the stored one.
            MaterialList data = new MaterialList();
            data.addAll(getItems());
            return data;
        }
        // Order of adding sets each option's index, which createLambda later reads through
        // getEntryIndex: now, cartoon face, 3D, then AC.
        ArrayList<Lambda> items = getItems();

        Lambda now = new Lambda();
        now.setLabel(StringDecoder.decode(""));
        now.setIconRes(TransferIcons.icon_cartoon_face_now);
        now.setTitle(BaseDialog.getContext().getString(TransferStrings.now));
        items.add(now);

        Lambda cartoonFace = new Lambda();
        cartoonFace.setLabel(StringDecoder.decode(""));
        cartoonFace.setIconRes(TransferIcons.icon_cartoon_face1);
        cartoonFace.setTitle(BaseDialog.getContext().getString(TransferStrings.cartoon_face));
        getItems().add(cartoonFace);

        Lambda cartoonFace3d = new Lambda();
        cartoonFace3d.setLabel(StringDecoder.decode(""));
        cartoonFace3d.setIconRes(TransferIcons.icon_cartoon_face1_3d);
        cartoonFace3d.setTitle(BaseDialog.getContext().getString(TransferStrings.cartoon_face_3d));
        getItems().add(cartoonFace3d);

        Lambda cartoonAc = new Lambda();
        cartoonAc.setLabel(StringDecoder.decode(""));
        cartoonAc.setIconRes(TransferIcons.icon_cartoon_ac);
        cartoonAc.setTitle(BaseDialog.getContext().getString(TransferStrings.cartoon_face_ac));
        getItems().add(cartoonAc);

        MaterialList data = new MaterialList();
        data.addAll(getItems());
        return data;
    }

    @Override
    public boolean isCached() {
        return true;
    }

    @Override
    public int getMode() {
        return 1;
    }

    @Override
    public int getPosition() {
        return getEntryIndex();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public Lambda createLambda(List<CategoryFragment> list) {
        // This assignment is provisional: fillEntry at the end replaces getEntries with the type
        // mapped from the chosen option's key.
        this.getEntries = getType();

        String type = getType();
        // Index 1 is the default for any other type; the two matched types get 2 and 3.
        int typeIndex = 1;
        // Hash codes of the known effect types, each confirmed by equals
        switch (type.hashCode()){
            case -2087169054:
                if (type.equals(StringDecoder.decode(""))) typeIndex = 2;
                break;
            case 957375725:
                if (type.equals(StringDecoder.decode(""))) typeIndex = 3;
                break;
        }
        setTypeIndex(typeIndex);

        // Needs the list from getItems() to hold an entry at getEntryIndex(), as createDecoder
        // fills it; an empty list throws IndexOutOfBoundsException.
        Lambda lambda = getItems().get(getEntryIndex());
        fillEntry(lambda,getEntryIndexOf());
        return lambda;
    }

    @Override
    public void fillLambdas(Lambda lambda, String movieType) {
        EventTracker.reportAction(StringDecoder.decode(""),movieType, Intrinsics.stringPlus(getPrefix() , StringDecoder.decode("")), null, null,
                null, null, null, (lambda == null) ? null : lambda.getKey(), null, Intrinsics.areEqual(lambda == null ? null : lambda.getKey(), StringDecoder.decode("")) ?
               StringDecoder.decode(""): GuideDialog.instance.decode(getEntries),
                null, null, null, null, null, null, 129784, null);
    }

    @Override
    public void showError(String message) {
        // The type is decoded once and passed as a separate argument along with the message chosen
        // by loadGuide.
        String l =GuideDialog.instance.decode(getEntries);
        EventTracker.reportEvent(StringDecoder.decode(""), StringDecoder.decode(""), message,
                null, null, null, null, l, StringDecoder.decode(""), null, null,
                 null,3704,null);
    }

    /**
     * Converts the item's title key into a type, stores it, and requests the result from
     * ApiService for the first media path.
     */
    @Override
    public String onRequest(MediaItem2 data) {
        try {
            final   String id;
            String title = data.getTitle();
            // Hash codes of the item keys, each confirmed by equals
            switch (title.hashCode()) {
                case 49:
                    id = !title.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                    break;
                case 50:
                    id = !title.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                    break;
                case 51:
                    id = !title.equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode("");
                    break;
                default:
                    id = StringDecoder.decode("");
                    break;
            }

            // Stored before the request so that reports sent afterwards describe this item's type.
            this.getEntries = id;
            // data.getItems() must be non-empty; index 0 on an empty list throws, and that
            // exception reaches the catch below.
            return ApiService.getItems(ApiService.instance, data.getTitle(), data.getItems().get(0).getPath(), null, GuideDialog.instance.resolve(StringDecoder.decode("")),false,4,null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged rather than wrapped; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so this cast never fails and the original throwable
        // is thrown as it is.
        throw (T) thrown;
    }
}
