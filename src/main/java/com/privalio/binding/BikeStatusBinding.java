/*
 * Keeps a bike row's views in step with four inputs: a title, a connection type, a Bike and a
 * BikeStatus. Each setter stores its value in an inherited field, sets one dirty bit and requests
 * a rebind. executeBindings then takes and clears the bits under the lock and updates only the
 * views whose inputs changed. Bits 0x1 to 0x10 mark changed inputs. Higher bits are ORed into the
 * local copy to record which way a test went, and a few of them gate later reads. The row holding
 * the Bluetooth name shows only for a titled BleBike with a non-null Bluetooth name.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeStatus;
import com.privalio.state.ConnectionType;
import com.privalio.util.ViewUtils;

/**
 * Fills the views held by BikeItemBinding and adds a charging icon and a second status text; that
 * statusText field hides the inherited one, so this.statusText and super.statusText are two
 * different views.
 */
public class BikeStatusBinding extends BikeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView chargingIcon;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public BikeStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array; with no included layouts and no id map, each slot
        // comes from the binding tag on its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BikeStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes root, the row that shows the Bluetooth name. Slot 4 is the
        // charging icon and slot 5 the status text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.root.setTag(null);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.chargingIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.chargingIcon.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.statusText.setTag(null);
        // This is the inherited slot 2 view, not the slot 5 view assigned just above.
        super.statusText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means "rebind everything". It is included in every mask tested in
                // executeBindings. The setters use 0x1 name, 0x2 connectionType, 0x4 bike and 0x8
                // bikeStatus.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setName(@Nullable String Title) {
        this.name = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setConnectionType(@Nullable ConnectionType ConnectionType) {
        this.connectionType = ConnectionType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setBike(@Nullable Bike Bike) {
        this.bike = Bike;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setBikeStatus(@Nullable BikeStatus ConnectionState) {
        this.bikeStatus = ConnectionState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter running during this pass
        // sets its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String title = this.name;
        ConnectionType connectionType = this.connectionType;
        Bike bike = this.bike;
        BikeStatus connectionState = this.bikeStatus;
        boolean titleNotNull = false;
        boolean connectionTypeBleBike = false;
        int bleTextViewVisibility = 0;
        String bikeName = null;
        Drawable chargingDrawable = null;
        boolean showBleInfo = false;
        boolean bikeBluetoothNameNotNull = false;
        boolean connectionStateNotConnected = false;
        int bleInfoVisibility = 0;
        int nameTextColor = 0;

        // Mask 0x17 covers title, connection type, bike or full rebind; bit 0x40000 records a
        // non-null title for the block at the 0x40000 test.
        if ((dirtyFlags & 0x17L) != 0) {
                // read title != null
                titleNotNull = title != null;
                if ((dirtyFlags & 0x17L) != 0) {
                    if (titleNotNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
        }

        // Mask 0x1a covers connection type, status or full rebind; for BleBike, bit 0x4000 enables
        // the not-connected test further down.
        if ((dirtyFlags & 0x1aL) != 0) {
                // read connectionType == BleBike
                connectionTypeBleBike = connectionType == ConnectionType.BleBike;
                if ((dirtyFlags & 0x12L) != 0) {
                    if (connectionTypeBleBike) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (connectionTypeBleBike) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    // read connectionType == BleBike ? View.GONE : View.VISIBLE
                    bleTextViewVisibility = ((connectionTypeBleBike) ? (View.GONE) : (View.VISIBLE));
                }
        }

        // Mask 0x14 means bike or full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
                if (bike != null) {
                    // read bike.name
                    bikeName = bike.getName();
                }
        }

        // Mask 0x18 means status or full rebind; the icon is loaded with the icon view's context.
        if ((dirtyFlags & 0x18L) != 0) {
                // read connectionState == Connected
                boolean connectionStateConnected = connectionState == BikeStatus.Connected;
                if ((dirtyFlags & 0x18L) != 0) {
                    if (connectionStateConnected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read connectionState == Connected ? ic_charging : ic_not_charging
                chargingDrawable = ((connectionStateConnected) ? (AppCompatResources.getDrawable(chargingIcon.getContext(), R.drawable.ic_charging)) : (AppCompatResources.getDrawable(chargingIcon.getContext(), R.drawable.ic_not_charging)));
        }

        // the BLE info row also depends on connectionType once a title is set
        if ((dirtyFlags & 0x40000L) != 0) {
                // read connectionType == BleBike
                connectionTypeBleBike = connectionType == ConnectionType.BleBike;
                // Needed when only the title changed: setName alone gives flags 0x1, mask 0x1a
                // misses, connectionTypeBleBike stays false, and without this comparison a BLE
                // bike's row would stay hidden.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (connectionTypeBleBike) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (connectionTypeBleBike) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }

        // True only for a non-null title and a BleBike type; bit 0x40 then makes the next block
        // read the Bluetooth name.
        if ((dirtyFlags & 0x17L) != 0) {
            // read title != null ? connectionType == BleBike : false
            showBleInfo = titleNotNull ? connectionTypeBleBike : false;
            if ((dirtyFlags & 0x17L) != 0) {
                if (showBleInfo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Runs only when showBleInfo was set in this pass; otherwise bikeBluetoothNameNotNull
        // keeps its false default.
        if ((dirtyFlags & 0x40L) != 0) {
                String bikeBluetoothName = null;
                if (bike != null) {
                    // read bike.bluetoothName
                    bikeBluetoothName = bike.getBluetoothName();
                }

                // read bike.bluetoothName != null
                bikeBluetoothNameNotNull = (bikeBluetoothName) != (null);
        }

        // Bit 0x4000 is set only for a BleBike type, so the state is compared only then.
        if ((dirtyFlags & 0x4000L) != 0) {
                // read connectionState != Connected
                connectionStateNotConnected = connectionState != BikeStatus.Connected;
        }

        // Worked case: title set, BleBike and a bike with a non-null Bluetooth name give VISIBLE;
        // a null title, another type, a null bike or a null Bluetooth name give GONE.
        if ((dirtyFlags & 0x17L) != 0) {
                if (!showBleInfo) {
                    bikeBluetoothNameNotNull = false;
                }
                if ((dirtyFlags & 0x17L) != 0) {
                    if (bikeBluetoothNameNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                bleInfoVisibility = ((bikeBluetoothNameNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        // The name turns dark only for a BleBike whose status is not Connected; BleBike with
        // Connected, or any other type in any state, keeps the brand colour.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (!connectionTypeBleBike) {
                    connectionStateNotConnected = false;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (connectionStateNotConnected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read BLE bike not connected ? dark : brand
                nameTextColor = getColorFromResource(nameText, ((connectionStateNotConnected) ? (R.color.dark) : (R.color.brand)));
        }

        // root is the slot 3 row holding the Bluetooth name, not the layout's root view.
        if ((dirtyFlags & 0x17L) != 0) {
                this.root.setVisibility(bleInfoVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, bikeName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                ViewUtils.setDrawable(this.chargingIcon, chargingDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, title);
        }
        // Hides the inherited slot 2 text for BleBike and shows it for any other type, null
        // included.
        if ((dirtyFlags & 0x12L) != 0) {
                super.statusText.setVisibility(bleTextViewVisibility);
        }
    }
}
