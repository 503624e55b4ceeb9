/*
 * TextWatcher whose mode picks both the target and the behaviour. Mode 0 passes the text to an
 * EditOutletActivity after each change. Mode 1 forwards before and after events to an
 * EndCompoundLayout's end-icon delegate. Mode 2 filters a MaintenanceActivity's rows as the user
 * types, and any other mode filters a MonitoringActivity's rows, each replacing its adapter's
 * items. The target is cast according to mode, so the constructor arguments must match.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;

import com.quarivik.arkactivation.EditOutletActivity;
import com.quarivik.arkactivation.MaintenanceActivity;
import com.quarivik.arkactivation.MonitoringActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final KeyEvent.Callback target;

    /**
     * The target comes first and the mode second.
     */
    public SearchTextWatcher(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                ((EndCompoundLayout) this.target).getEndIconDelegate().beforeEditTextChanged();
                break;
            default:
                return;
        }
    }

    private final void noopEditableFirst(Editable editable) {
    }

    private final void noopEditableSecond(Editable editable) {
    }

    private final void noopTextChangeFirst(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noopTextChangeSecond(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noopTextChangeThird(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noopTextChangeFourth(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noopTextChangeFifth(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                EditOutletActivity editOutletActivity = (EditOutletActivity) this.target;
                String text = editable.toString();
                // The full current text is passed on each change.
                editOutletActivity.updateVisibility(text);
                return;
            case 1:
                ((EndCompoundLayout) this.target).getEndIconDelegate().afterEditTextChanged();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            // Modes 0 and 1 do nothing here; they react in beforeTextChanged and afterTextChanged
            // instead.
            case 0:
                break;
            case 1:
                break;
            case 2:
                MaintenanceActivity maintenanceActivity = (MaintenanceActivity) this.target;
                String charSequence2 = charSequence.toString();
                // Lower-casing both the query and the fields makes matching case-insensitive; an
                // empty query matches every row, because contains("") is true.
                String lowerCase = charSequence2.toLowerCase();
                // At level 4 the rows are outlets from displayItems, matched on "code - name", THL
                // name or brand. At other levels they are JSON rows from items, matched on their
                // name field.
                if (maintenanceActivity.currentLevel == 4) {
                    ArrayList arrayList = new ArrayList();
                    for (OutletData outletData : (List<OutletData>) maintenanceActivity.displayItems) {
                        // For example, the query "a05" matches an outlet whose sfaCode starts with
                        // "A05", through the combined "code - name" text. thlName and brand must
                        // be non-null.
                        if ((outletData.sfaCode + " - " + outletData.outletName).toLowerCase().contains(lowerCase) || outletData.thlName.toLowerCase().contains(lowerCase) || outletData.brand.toLowerCase().contains(lowerCase)) {
                            arrayList.add(outletData);
                        }
                    }
                    // Level-4 results go to fallbackAdapter; if that adapter is null, the filtered
                    // list is dropped.
                    MaintenanceAdapter maintenanceAdapter = maintenanceActivity.fallbackAdapter;
                    if (maintenanceAdapter != null) {
                        // The items are replaced as a whole, and notifyChanged triggers a full
                        // rebind.
                        maintenanceAdapter.items = arrayList;
                        maintenanceAdapter.mObservable.notifyChanged();
                        return;
                    }
                    return;
                }
                ArrayList arrayList2 = new ArrayList();
                for (JSONObject jSONObject : (List<JSONObject>) maintenanceActivity.items) {
                    // optString returns "" when name is missing, so such a row matches only an
                    // empty query.
                    if (jSONObject.optString("name").toLowerCase().contains(lowerCase)) {
                        arrayList2.add(jSONObject);
                    }
                }
                MaintenanceAdapter maintenanceAdapter2 = maintenanceActivity.adapter;
                if (maintenanceAdapter2 != null) {
                    maintenanceAdapter2.items = arrayList2;
                    maintenanceAdapter2.mObservable.notifyChanged();
                    return;
                }
                return;
            default:
                // Mirrors mode 2 for monitoring: level 4 matches "code - name" or info, and other
                // levels match name.
                MonitoringActivity monitoringActivity = (MonitoringActivity) this.target;
                String charSequence3 = charSequence.toString();
                String lowerCase2 = charSequence3.toLowerCase();
                if (monitoringActivity.currentLevel == 4) {
                    ArrayList arrayList3 = new ArrayList();
                    for (OutletItem outlet : (List<OutletItem>) monitoringActivity.displayItems) {
                        if ((outlet.code + " - " + outlet.name).toLowerCase().contains(lowerCase2) || outlet.info.toLowerCase().contains(lowerCase2)) {
                            arrayList3.add(outlet);
                        }
                    }
                    // Level-4 results go to outletAdapter, and other levels go to adapter.
                    MonitoringAdapter monitoringAdapter = monitoringActivity.outletAdapter;
                    if (monitoringAdapter != null) {
                        monitoringAdapter.items = arrayList3;
                        monitoringAdapter.mObservable.notifyChanged();
                        return;
                    }
                    return;
                }
                ArrayList arrayList4 = new ArrayList();
                for (JSONObject jSONObject2 : (List<JSONObject>) monitoringActivity.items) {
                    if (jSONObject2.optString("name").toLowerCase().contains(lowerCase2)) {
                        arrayList4.add(jSONObject2);
                    }
                }
                MonitoringAdapter monitoringAdapter2 = monitoringActivity.adapter;
                if (monitoringAdapter2 != null) {
                    monitoringAdapter2.items = arrayList4;
                    monitoringAdapter2.mObservable.notifyChanged();
                    return;
                }
                return;
        }
    }
}
