/*
 * Handles one device row's edit icon and the note dialog's save. onClick opens Dialog_DeviceTag
 * with the stored bean's note, or an empty string when no bean is stored. save then inserts a new
 * bean from the scanned device when none is stored, or else updates the stored bean's note. In
 * both cases it redraws the row at position.
 */
package listener;

import android.view.View;

import com.elsanix.partner.dialog.Dialog_DeviceTag;
import com.elsanix.partner.entity.DeviceBean;
import com.elsanix.partner.network.adpater.DeviceAdapter;

/**
 * A device row's edit icon: opens the note dialog with the stored note, saves the note for the
 * scanned device's IP and refreshes the row.
 */
public class DeviceClickListener implements View.OnClickListener, Dialog_DeviceTag.SaveListener {
    public final DeviceAdapter.DeviceViewHolder holder;
    public final DeviceBean stored;
    public final DeviceBean scanned;
    public final int position;

    public DeviceClickListener(DeviceAdapter.DeviceViewHolder holder, DeviceBean stored, DeviceBean scanned, int position) {
        this.holder = holder;
        this.stored = stored;
        this.scanned = scanned;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        new Dialog_DeviceTag(v.getContext(), stored == null ? "" : stored.getNote(), this).show();
    }

    @Override
    public void save(String note) {
        // The adapter is read from the holder when save runs, not when the listener is built.
        DeviceAdapter adapter = (DeviceAdapter) holder.getBindingAdapter();
        if (stored == null) {
            // The null id lets the DAO assign one. The trailing true and false fill isEdit and
            // isAd, in the column order DaoSession gives.
            adapter.deviceDao.insert(new DeviceBean(null, scanned.getName(), note, scanned.getMac(), scanned.getIp(), true, false));
        } else {
            stored.setNote(note);
            adapter.deviceDao.update(stored);
        }
        // Redrawing rebinds the row, so it reads the note just written.
        adapter.notifyItemChanged(position);
    }
}
