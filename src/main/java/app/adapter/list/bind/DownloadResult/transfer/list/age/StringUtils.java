/*
 * Builds a request URL from a CategoryFragment and sends share-log events through
 * BaseCallback.logShare, as a concrete AdConfig. buildUrl combines the fragment's title, id and
 * mode with the value of getMode() and the label of the object findLambda() returns, then hands
 * them all to ApiService.INSTANCE.request. update, refresh, reset and report each collect a key, a
 * GuideDialog label and a label from findLambda() results and pass them to logShare in fixed
 * positions.
 */
package app.adapter.list.bind.DownloadResult.transfer.list.age;

import app.adapter.list.resources.text.ResourceLookup;
import app.adapter.list.bind.StringDecoder;
import app.adapter.list.bind.DownloadResult.ApiService;
import app.adapter.list.bind.DownloadResult.AlbumMediaFragment;
import app.adapter.list.bind.DownloadResult.CategoryFragment;
import app.adapter.list.bind.DownloadResult.GuideDialog;
import app.adapter.list.bind.DownloadResult.TransferStrings;
import app.adapter.list.bind.exception.ApiException;
import app.adapter.list.bind.report.BaseCallback;

public final class StringUtils extends AdConfig {

    @Override
    public String buildUrl(CategoryFragment fragment) throws ApiException {
        String sortDrat = fragment.getTitle();
        int CPClass = getMode();
        Lambda vo = findLambda();
        // The label falls back to "" in two steps: first when findLambda() returns null, then on
        // the next line when the returned label itself is null, so the request never receives null
        // here.
        String vipCCStr = vo != null ? vo.getLabel() : "";
        if (vipCCStr == null) vipCCStr = "";
        String vipintClassificationId = String.valueOf(fragment.getId());
        String vipintClassic = "";
        String vipintIfExp = "";
        // The fragment's mode chooses which branch sets vipintClassic, while vipintIfExp is passed
        // on as the empty string it starts as.
        boolean iSValueVIP = fragment.getMode();
        if (iSValueVIP) {
            vipintClassic = StringDecoder.request("");
        } else {
            vipintClassic = StringDecoder.request("");
        }
        // Arguments are positional: title, two decoded strings, the getMode() value, label, id as
        // text, vipintIfExp, then vipintClassic; reordering them changes which request parameter
        // each fills.
        return ApiService.INSTANCE.request(sortDrat, StringDecoder.request(""), StringDecoder.request(""), CPClass, vipCCStr, vipintClassificationId, vipintIfExp, vipintClassic);
    }

    @Override
    public int getMode() {
        String VipMD = StringDecoder.request("");
        // GuideDialog.INSTANCE maps the decoded string to the int that buildUrl also uses.
        return GuideDialog.INSTANCE.getMode(VipMD);
    }

    @Override
    public int getCount() {
        return AlbumMediaFragment.getCount();
    }

    @Override
    public void update() {
        // findLambda() is called once each for the key, the value and the label, and every result
        // is null-checked on its own, so a null return leaves only that one field null.
        Lambda m = findLambda();
        String graphClassification = m == null ? null : m.getKey();
        GuideDialog dialog = GuideDialog.INSTANCE;
        Lambda valueSource = findLambda();
        // The value, or null when findLambda() returns nothing, is turned into a label by
        // GuideDialog.INSTANCE.getLabel before logging.
        String updateCVAD = dialog.getLabel(valueSource == null ? null : valueSource.getValue());
        Lambda labelSource = findLambda();
        String graphUpdateId = labelSource != null ? labelSource.getLabel() : null;
        // logShare takes nineteen positional arguments: the findLambda label is fourth, the key
        // ninth, the GuideDialog label eleventh and 129778 eighteenth.
        BaseCallback.logShare(StringDecoder.request(""), null, StringDecoder.request(""),
                graphUpdateId, null, null, null, null, graphClassification, null, updateCVAD, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public String getDescription() {
        String desc = ResourceLookup.getString(TransferStrings.transfer_desc_age);
        // A null from ResourceLookup becomes "", so callers always get a string.
        return desc != null ? desc : "";
    }

    @Override
    public void refresh() {
        // Builds and sends the same logShare event as update.
        Lambda m = findLambda();
        String graphClassification = m == null ? null : m.getKey();
        GuideDialog dialog = GuideDialog.INSTANCE;
        Lambda valueSource = findLambda();
        String updateCVAD = dialog.getLabel(valueSource == null ? null : valueSource.getValue());
        Lambda labelSource = findLambda();
        String graphUpdateId = labelSource != null ? labelSource.getLabel() : null;
        BaseCallback.logShare(StringDecoder.request(""), null, StringDecoder.request(""),
                graphUpdateId, null, null, null, null, graphClassification, null, updateCVAD, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void reset() {
        // Builds and sends the same logShare event as update.
        Lambda m = findLambda();
        String graphClassification = m == null ? null : m.getKey();
        GuideDialog dialog = GuideDialog.INSTANCE;
        Lambda valueSource = findLambda();
        String updateCVAD = dialog.getLabel(valueSource == null ? null : valueSource.getValue());
        Lambda labelSource = findLambda();
        String graphUpdateId = labelSource != null ? labelSource.getLabel() : null;
        BaseCallback.logShare(StringDecoder.request(""), null, StringDecoder.request(""),
                graphUpdateId, null, null, null, null, graphClassification, null, updateCVAD, null, null, null, null, null, null, 129778, null);
    }

    @Override
    public void report() {
        // Builds and sends the same logShare event as update.
        Lambda m = findLambda();
        String graphClassification = m == null ? null : m.getKey();
        GuideDialog dialog = GuideDialog.INSTANCE;
        Lambda valueSource = findLambda();
        String updateCVAD = dialog.getLabel(valueSource == null ? null : valueSource.getValue());
        Lambda labelSource = findLambda();
        String graphUpdateId = labelSource != null ? labelSource.getLabel() : null;
        BaseCallback.logShare(StringDecoder.request(""), null, StringDecoder.request(""),
                graphUpdateId, null, null, null, null, graphClassification, null, updateCVAD, null, null, null, null, null, null, 129778, null);
    }
}
