/*
 * Packs several unrelated roles into one class: an int mode plus four untyped slots whose contents
 * are fixed by whichever constructor or factory created the instance. The static factories bind or
 * inflate small layouts and store the root and child views in the slots with modes 7, 10 and 11.
 * The int constructor sets up graph, collection or pool state, and other constructors capture
 * endpoint data, a throwable chain or phone-data loader settings. visit and sendDiscoveryRequest
 * cast particular slots to particular types, so they only work on instances whose slots hold those
 * types; a mismatch surfaces as a ClassCastException.
 */
package support.pool;

import a3.c_2;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.internal.nearby.c1_2;
import com.google.android.gms.internal.nearby.i0_2;
import com.google.android.gms.internal.nearby.o_2;
import com.google.android.gms.internal.nearby.u_2;
import com.google.android.gms.internal.nearby.w_2;
import com.google.android.gms.internal.nearby.zzmx;
import com.google.android.gms.nearby.connection.DiscoveryOptions;

import collection.ClickHandler;
import collection.ItemCollection;
import collection.RationCardClickListener;

import discovery.ParamsBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import phone.PhoneDataLoader;
import phone.PhoneDataLoaders;

import pl.velvenix.wfppit.cbt.R;

import task.BeneficiaryNameComparator;

import trace.StackTraceProcessor;

import api.AppComponent;
import api.DiscoveryListenerHolder;

/**
 * Holds four slots whose meaning depends on {@code mode}.
 */
public final class LayoutBinding implements AppComponent {

    /**
     * Not final, though nothing here changes it after construction; getRoot is the only method
     * that reads it.
     */
    public int mode;
    public final Object slotA;
    public final Object slotB;
    public final Object slotC;
    public Object slotD;

    public LayoutBinding(Object arg, Object slot2, Object arg2, Object slot3, int i) {
        this.mode = i;
        this.slotA = arg;
        this.slotB = slot2;
        this.slotC = arg2;
        this.slotD = slot3;
    }

    /**
     * Every case casts slotA the same way, so the result does not depend on mode; it requires
     * slotA to be a ConstraintLayout as stored by bindProgressLayout and inflateDistributeScreen,
     * while the pop-up list binding keeps a LinearLayout there.
     */
    public final ConstraintLayout getRoot() {
        switch (this.mode) {
            case 7:
                return (ConstraintLayout) this.slotA;
            case 8:
                return (ConstraintLayout) this.slotA;
            case 9:
                return (ConstraintLayout) this.slotA;
            default:
                return (ConstraintLayout) this.slotA;
        }
    }

    public static LayoutBinding bindProgressLayout(View rootView) {
        // obj is switched to the text view id only after the progress bar is found, so the error
        // names progressBar when the bar is missing and progressBarTextView otherwise.
        int obj = R.id.progressBar;
        ProgressBar progressBar = c_2.p0(rootView, obj);
        if (progressBar != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            obj = R.id.progressBarTextView;
            TextView textView = c_2.p0(rootView, obj);
            if (textView != null){
                // The root is stored twice, in slotA and slotC, with the progress bar in slotB and
                // the text view in slotD.
                return new LayoutBinding(constraintLayout, progressBar, constraintLayout, textView, 11);
            }
        }
        String format = rootView.getResources().getResourceName(obj);
        throw new NullPointerException("Missing required view with ID: ".concat(format));
    }

    public static LayoutBinding inflateDistributeScreen(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.distribute_screen, parent, false);
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.distributeFragmentContainer;
            FragmentContainerView distributeFragmentContainer = c_2.p0(root, id);
            if (distributeFragmentContainer == null) {
                break missingId;
            }

            id = R.id.distributeToolbarTitle;
            TextView distributeToolbarTitle = c_2.p0(root, id);
            if (distributeToolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = c_2.p0(root, id);
            if (toolbar == null) {
                break missingId;
            }

            // Slots hold root, fragment container, toolbar title and toolbar in that order, so
            // getRoot finds the root in slotA.
            return new LayoutBinding((ConstraintLayout) root, distributeFragmentContainer,
                    distributeToolbarTitle, toolbar, 7);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LayoutBinding inflatePopUpButtonList(LayoutInflater inflater) {
        // With a null parent the root's own layout parameters from the XML are not applied, and
        // the view is attached nowhere.
        View root = inflater.inflate(R.layout.pop_up_btn_list, null, false);
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.firstBtn;
            TextView firstBtn = c_2.p0(root, id);
            if (firstBtn == null) {
                break missingId;
            }

            id = R.id.secondBtn;
            TextView secondBtn = c_2.p0(root, id);
            if (secondBtn == null) {
                break missingId;
            }

            id = R.id.thirdBtn;
            TextView thirdBtn = c_2.p0(root, id);
            if (thirdBtn == null) {
                break missingId;
            }

            return new LayoutBinding((LinearLayout) root, firstBtn, secondBtn, thirdBtn,10);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Depth-first walk that appends obj after all of its dependents, failing on cycles.
    public final void visit(Object obj, ArrayList ret, HashSet visitedNodes) {
        if (ret.contains(obj)) return;
        // visitedNodes holds only the nodes on the current path, so meeting one again means a
        // cycle: for a -> [b], b -> [a] the second visit of a throws.
        if (visitedNodes.contains(obj)) throw new RuntimeException("This graph contains cyclic dependencies");
        visitedNodes.add(obj);
        // slotB must be the RationCardClickListener map built by the mode 1 constructor; a node
        // with no entry is treated as a leaf.
        ArrayList dependents = (ArrayList) ((RationCardClickListener) this.slotB).getOrDefault(obj, null);
        if (null != dependents) {
            int x = 0;
            for (int l = dependents.size(); x < l; x++) {
                visit(dependents.get(x), ret, visitedNodes);
            }
        }
        // Dropping the node when its branch ends lets a shared dependent be reached twice without
        // counting as a cycle; tracing a -> [b], b -> [c] leaves ret as [c, b, a].
        visitedNodes.remove(obj);
        ret.add(obj);
    }

    /**
     * Mode 1 builds the state visit uses, mode 2 collection state, and any other value, 0
     * included, three pools of 256 plus an array of 32 solver variables.
     */
    public LayoutBinding(int i) {
        this.mode = i;
        if (i != 1) {
            if (i != 2) {
                this.slotA = new ObjectPool(256, 0);
                this.slotB = new ObjectPool(256, 0);
                this.slotC = new ObjectPool(256, 0);
                this.slotD = new SolverVariable[32];
                return;
            }
            this.slotA = new ItemCollection<>();
            this.slotB = new SparseArray();
            this.slotC = new ClickHandler();
            this.slotD = new ItemCollection<>();
            return;
        }
        // Being ObjectPool mode 1, this pool of 10 refuses an object it already holds.
        this.slotA = new ObjectPool(10, 1);
        this.slotB = new RationCardClickListener<>();
        this.slotC = new ArrayList();
        this.slotD = new HashSet();
    }

    /**
     * Reads slotB as the service id, slotC as the listener holder and slotD as the discovery
     * options, so the instance must have been built with those types in those slots.
     */
    @Override
    public final void sendDiscoveryRequest(com.google.android.gms.common.api.a_2.e_2 googleApiClient, Object callback) {
        w_2 client = (w_2) googleApiClient;
        BeneficiaryNameComparator completionSource = (BeneficiaryNameComparator) callback;
        i0_2 resultListener = new i0_2(completionSource);
        String serviceId = (String) this.slotB;
        DiscoveryListenerHolder listenerHolder = (DiscoveryListenerHolder) this.slotC;
        DiscoveryOptions discoveryOptions = (DiscoveryOptions) this.slotD;
        o_2 distributeViewState = new o_2(listenerHolder);
        // The same wrapper around the listener holder is added to the client's list and placed
        // into the request.
        client.B.add(distributeViewState);
        c1_2 service = (c1_2) client.x();
        ParamsBuilder paramsBuilder = new ParamsBuilder(16);
        u_2 resultCallback = new u_2(resultListener);
        zzmx request = (zzmx) paramsBuilder.params;
        request.s = resultCallback;
        request.t = serviceId;
        request.v = discoveryOptions;
        request.w = distributeViewState;
        Parcel parcel = service.a();
        // Reading the field makes sure its class is initialised.
        int i = com.google.android.gms.internal.nearby.c_2.a;
        // Following the usual Parcel convention, 1 marks a present parcelable before its contents
        // are written.
        parcel.writeInt(1);
        request.writeToParcel(parcel, 0);
        service.g(parcel, 2003);
    }

    /**
     * The byte array is stored by reference, so later changes by the caller show through slotD.
     */
    public LayoutBinding(String endpointId, String serviceId, BluetoothDevice bluetoothDevice, byte[] endpointInfo) {
        this.mode = 4;
        this.slotA = endpointId;
        this.slotB = serviceId;
        this.slotC = bluetoothDevice;
        this.slotD = endpointInfo;
    }

    /**
     * Recurses down the cause chain, nesting one binding per cause in slotD until getCause returns
     * null, so an exception with one cause gives two levels; slotA is null when the throwable has
     * no message.
     */
    public LayoutBinding(Throwable throwable, StackTraceProcessor serializer) {
        this.mode = 5;
        this.slotA = throwable.getLocalizedMessage();
        this.slotB = throwable.getClass().getName();
        this.slotC = serializer.process(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.slotD = cause != null ? new LayoutBinding(cause, serializer) : null;
    }

    public LayoutBinding() {
        PhoneDataLoader metadataLoader = PhoneDataLoaders.defaultLoader;
        this.mode = 6;
        this.slotC = new ConcurrentHashMap();
        this.slotD = new ConcurrentHashMap();
        this.slotA = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
        this.slotB = metadataLoader;
    }

    /**
     * The argument is discarded; the result matches the no-arg constructor, mode 6.
     */
    public LayoutBinding(Object ignored) {
        this();
    }
}
