/*
 * Connects the views of the dlg_sign layout to a DlgSign view model: it shows the first seven
 * entries of the model's list, each as an image, a name and a second text line, and it enables a
 * button from the model. The constructor collects the inflated views into fields and marks
 * everything dirty. setViewModel, or a change reported by the registered model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later reads the model once, picks a colour,
 * text size and text for each entry from its status, and writes them to the views. After
 * construction, mDirtyFlags is only read or written inside synchronized(this); the static inflate
 * and bind methods are how callers obtain an instance.
 */
package com.gallania.amazing.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallania.amazing.R;
import com.gallania.amazing.view.dlg.DlgSign;

/**
 * Public fields expose the views a caller may use directly: the button, the close icon, seven item
 * images, the title and the guideline. The mboundView fields are private and exist only so
 * executeBindings can write to them.
 */
public class DlgSignBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot in the bindings array for views that have an id but no binding
     * expression. These three are found by id rather than by tag, and their slots 24 to 26 sit
     * after the tagged slots 0 to 23, which is why the array size passed to mapBindings is 27.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot here must match the index the constructor casts. Changing one side without the
        // other makes the constructor cast the wrong view or throw ClassCastException.
        sViewsWithIds.put(R.id.guideline_h, 24);
        sViewsWithIds.put(R.id.dlg_sign_close, 25);
        sViewsWithIds.put(R.id.dlg_sign_title, 26);
    }
    // views
    @NonNull
    public final android.widget.TextView dlgSignBtn;
    @NonNull
    public final android.widget.ImageView dlgSignClose;
    @NonNull
    public final android.widget.ImageView dlgSignItem1;
    @NonNull
    public final android.widget.ImageView dlgSignItem2;
    @NonNull
    public final android.widget.ImageView dlgSignItem3;
    @NonNull
    public final android.widget.ImageView dlgSignItem4;
    @NonNull
    public final android.widget.ImageView dlgSignItem5;
    @NonNull
    public final android.widget.ImageView dlgSignItem6;
    @NonNull
    public final android.widget.ImageView dlgSignItem7;
    @NonNull
    public final android.widget.TextView dlgSignTitle;
    @NonNull
    public final android.support.constraint.Guideline guidelineH;
    /**
     * Slot 0 is the root ConstraintLayout of the layout.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Shown as VISIBLE when the model's list is non-null and INVISIBLE when it is null; see
     * executeBindings.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    /**
     * mboundView9 to mboundView15 show the names of list entries 0 to 6, so entry i writes to
     * mboundView(9 + i); entry 1 goes to this view.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * mboundView16 to mboundView22 show, for list entries 0 to 6, either the dlg_sign_done string
     * or the entry's gift, with a status-dependent text size.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private DlgSign mViewModel;

    // StateFields
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the number of observable slots this binding may register; slot 0 is
     * used for the view model in setViewModel.
     */
    public DlgSignBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree from root and fills a 27-element array: tagged views land at their
        // tag index, and the three id-mapped views land at the slots given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.dlgSignBtn = (android.widget.TextView) bindings[23];
        // Only views taken from tagged slots have their tag cleared after capture; the id-mapped
        // close icon, title and guideline at slots 24 to 26 are left untouched.
        this.dlgSignBtn.setTag(null);
        this.dlgSignClose = (android.widget.ImageView) bindings[25];
        this.dlgSignItem1 = (android.widget.ImageView) bindings[2];
        this.dlgSignItem1.setTag(null);
        this.dlgSignItem2 = (android.widget.ImageView) bindings[3];
        this.dlgSignItem2.setTag(null);
        this.dlgSignItem3 = (android.widget.ImageView) bindings[4];
        this.dlgSignItem3.setTag(null);
        this.dlgSignItem4 = (android.widget.ImageView) bindings[5];
        this.dlgSignItem4.setTag(null);
        this.dlgSignItem5 = (android.widget.ImageView) bindings[6];
        this.dlgSignItem5.setTag(null);
        this.dlgSignItem6 = (android.widget.ImageView) bindings[7];
        this.dlgSignItem6.setTag(null);
        this.dlgSignItem7 = (android.widget.ImageView) bindings[8];
        this.dlgSignItem7.setTag(null);
        this.dlgSignTitle = (android.widget.TextView) bindings[26];
        this.guidelineH = (android.support.constraint.Guideline) bindings[24];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so DataBindingUtil.getBinding on the root can
        // return it later.
        setRootTag(root);
        // Schedules the first bind. With no view model set yet, that pass finds a null list, so
        // mboundView1 becomes INVISIBLE and the button is disabled.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a replaced or changed view model and bit 0x2 marks a full invalidation;
     * executeBindings treats any bit in the mask 0x3 as a reason to recompute every view. The
     * plain assignment can drop a pending 0x1, but 0x2 alone already triggers the same full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, with every bit set, so this returns true from construction until
     * the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 34 belongs to this layout; any other id returns false, and the caller
     * learns the variable is not used here. A non-null value that is not a DlgSign fails at the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setViewModel((DlgSign) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Registers the new model in observable slot 0 first, so its later change notifications reach
     * onFieldChange and the listener on any earlier model is dropped. It then stores the model,
     * flags 0x1 and requests a rebind. Passing null is allowed; the next pass then shows the empty
     * state.
     */
    public void setViewModel(@Nullable DlgSign ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 34 as changed to listeners on this binding itself, which are separate
        // from the rebind requested on the next line.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public DlgSign getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Slot 0, the view model, is the only
     * registered slot, so any other value is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DlgSign) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the binding dirty and returns true. A notification carrying any other
     * property id is ignored, so a change to a single model property does not refresh this layout
     * unless it is reported with id 0.
     */
    private boolean onChangeViewModel(DlgSign ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three stages: when a bit of 0x3 is set, it reads the model, list entries, statuses,
     * drawables, colours and sizes; it then reads gifts, gated by extra bits recorded in the local
     * copy of the flags; finally it writes every view. If neither 0x1 nor 0x2 is set, no view is
     * touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing the field under the lock means a change that arrives while
        // this pass runs sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a view receives when the model or an entry is missing: null
        // text, status 0, false for enable, and null drawables.
        boolean viewModelList3StatusInt2 = false;
        java.lang.String viewModelList5GiftMboundView21AndroidStringDlgSignDoneViewModelList5Gift = null;
        android.graphics.drawable.Drawable viewModelList2StatusBg = null;
        java.lang.String viewModelList4GiftMboundView20AndroidStringDlgSignDoneViewModelList4Gift = null;
        java.lang.String viewModelList6Gift = null;
        float viewModelList6StatusInt2MboundView22AndroidDimenNew12pxMboundView22AndroidDimenNew16px = 0f;
        float viewModelList1StatusInt2MboundView17AndroidDimenNew12pxMboundView17AndroidDimenNew16px = 0f;
        com.gallania.amazing.bean.SignInfo viewModelList6 = null;
        int viewModelList0StatusInt2MboundView9AndroidColorTextNormalBlackMboundView9AndroidColorThemeColor = 0;
        com.gallania.amazing.bean.SignInfo viewModelList1 = null;
        com.gallania.amazing.bean.SignInfo viewModelList2 = null;
        com.gallania.amazing.bean.SignInfo viewModelList5 = null;
        boolean viewModelList1StatusInt2 = false;
        boolean viewModelList2StatusInt2 = false;
        boolean viewModelList6StatusInt2 = false;
        int viewModelList5Status = 0;
        android.graphics.drawable.Drawable viewModelList4StatusBg = null;
        java.lang.String viewModelList1Name = null;
        java.lang.String viewModelList3Gift = null;
        com.gallania.amazing.bean.SignInfo viewModelList3 = null;
        java.lang.String viewModelList5Name = null;
        int viewModelList2Status = 0;
        int viewModelList1Status = 0;
        int viewModelList0Status = 0;
        java.lang.String viewModelList1Gift = null;
        java.lang.String viewModelList0Gift = null;
        java.lang.String viewModelList5Gift = null;
        boolean viewModelEnable = false;
        int viewModelListJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelList6Name = null;
        java.lang.String viewModelList3Name = null;
        int viewModelList4Status = 0;
        android.graphics.drawable.Drawable viewModelList5StatusBg = null;
        android.graphics.drawable.Drawable viewModelList1StatusBg = null;
        android.graphics.drawable.Drawable viewModelList3StatusBg = null;
        java.lang.String viewModelList3GiftMboundView19AndroidStringDlgSignDoneViewModelList3Gift = null;
        int viewModelList6Status = 0;
        java.lang.String viewModelList0GiftMboundView16AndroidStringDlgSignDoneViewModelList0Gift = null;
        java.lang.String viewModelList2GiftMboundView18AndroidStringDlgSignDoneViewModelList2Gift = null;
        int viewModelList3Status = 0;
        com.gallania.amazing.view.dlg.DlgSign viewModel = mViewModel;
        boolean viewModelList0StatusInt2 = false;
        com.gallania.amazing.bean.SignInfo viewModelList0 = null;
        boolean viewModelList4StatusInt2 = false;
        android.graphics.drawable.Drawable viewModelList6StatusBg = null;
        boolean viewModelList5StatusInt2 = false;
        java.lang.String viewModelList6GiftMboundView22AndroidStringDlgSignDoneViewModelList6Gift = null;
        java.lang.String viewModelList0Name = null;
        float viewModelList2StatusInt2MboundView18AndroidDimenNew12pxMboundView18AndroidDimenNew16px = 0f;
        java.lang.String viewModelList1GiftMboundView17AndroidStringDlgSignDoneViewModelList1Gift = null;
        float viewModelList4StatusInt2MboundView20AndroidDimenNew12pxMboundView20AndroidDimenNew16px = 0f;
        float viewModelList5StatusInt2MboundView21AndroidDimenNew12pxMboundView21AndroidDimenNew16px = 0f;
        int viewModelList3StatusInt2MboundView12AndroidColorTextNormalBlackMboundView12AndroidColorThemeColor = 0;
        int viewModelList1StatusInt2MboundView10AndroidColorTextNormalBlackMboundView10AndroidColorThemeColor = 0;
        android.graphics.drawable.Drawable viewModelList0StatusBg = null;
        java.lang.String viewModelList2Gift = null;
        java.lang.String viewModelList4Gift = null;
        java.lang.String viewModelList4Name = null;
        int viewModelList5StatusInt2MboundView14AndroidColorTextNormalBlackMboundView14AndroidColorThemeColor = 0;
        int viewModelList2StatusInt2MboundView11AndroidColorTextNormalBlackMboundView11AndroidColorThemeColor = 0;
        java.util.List<com.gallania.amazing.bean.SignInfo> viewModelList = null;
        float viewModelList3StatusInt2MboundView19AndroidDimenNew12pxMboundView19AndroidDimenNew16px = 0f;
        int viewModelList4StatusInt2MboundView13AndroidColorTextNormalBlackMboundView13AndroidColorThemeColor = 0;
        java.lang.String viewModelList2Name = null;
        int viewModelList6StatusInt2MboundView15AndroidColorTextNormalBlackMboundView15AndroidColorThemeColor = 0;
        float viewModelList0StatusInt2MboundView16AndroidDimenNew12pxMboundView16AndroidDimenNew16px = 0f;
        com.gallania.amazing.bean.SignInfo viewModelList4 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the list stays null and enable stays false, so the button is
                // disabled and mboundView1 becomes INVISIBLE.
                if (viewModel != null) {
                    // read viewModel.list
                    viewModelList = viewModel.getList();
                    // read viewModel.enable
                    viewModelEnable = viewModel.isEnable();
                }


                // getFromList returns null for an index outside the list, so a list of five
                // entries leaves entries 5 and 6 null, and only seven indices, 0 to 6, are ever
                // read. Entries beyond index 6 are not shown.
                if (viewModelList != null) {
                    // read viewModel.list.get(1)
                    viewModelList1 = getFromList(viewModelList, 1);
                    // read viewModel.list.get(2)
                    viewModelList2 = getFromList(viewModelList, 2);
                    // read viewModel.list.get(5)
                    viewModelList5 = getFromList(viewModelList, 5);
                    // read viewModel.list.get(0)
                    viewModelList0 = getFromList(viewModelList, 0);
                    // read viewModel.list.get(6)
                    viewModelList6 = getFromList(viewModelList, 6);
                    // read viewModel.list.get(4)
                    viewModelList4 = getFromList(viewModelList, 4);
                    // read viewModel.list.get(3)
                    viewModelList3 = getFromList(viewModelList, 3);
                }


                // read viewModel.list == null
                boolean viewModelListJavaLangObjectNull = (viewModelList) == (null);
            // Records which way the null-list test went, in bits 0x20000000 and 0x10000000 of the
            // local copy; executeBindings does not test these bits afterwards.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelListJavaLangObjectNull) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // A missing entry keeps status 0 and a null name, so it is shown like any entry
                // whose status is not 2, with an empty name.
                if (viewModelList1 != null) {
                    // read viewModel.list.get(1).status
                    viewModelList1Status = viewModelList1.getStatus();
                    // read viewModel.list.get(1).name
                    viewModelList1Name = viewModelList1.getName();
                }

                if (viewModelList2 != null) {
                    // read viewModel.list.get(2).name
                    viewModelList2Name = viewModelList2.getName();
                    // read viewModel.list.get(2).status
                    viewModelList2Status = viewModelList2.getStatus();
                }

                if (viewModelList5 != null) {
                    // read viewModel.list.get(5).status
                    viewModelList5Status = viewModelList5.getStatus();
                    // read viewModel.list.get(5).name
                    viewModelList5Name = viewModelList5.getName();
                }

                if (viewModelList0 != null) {
                    // read viewModel.list.get(0).name
                    viewModelList0Name = viewModelList0.getName();
                    // read viewModel.list.get(0).status
                    viewModelList0Status = viewModelList0.getStatus();
                }

                if (viewModelList6 != null) {
                    // read viewModel.list.get(6).name
                    viewModelList6Name = viewModelList6.getName();
                    // read viewModel.list.get(6).status
                    viewModelList6Status = viewModelList6.getStatus();
                }

                if (viewModelList4 != null) {
                    // read viewModel.list.get(4).name
                    viewModelList4Name = viewModelList4.getName();
                    // read viewModel.list.get(4).status
                    viewModelList4Status = viewModelList4.getStatus();
                }

                if (viewModelList3 != null) {
                    // read viewModel.list.get(3).name
                    viewModelList3Name = viewModelList3.getName();
                    // read viewModel.list.get(3).status
                    viewModelList3Status = viewModelList3.getStatus();
                }


                // read viewModel.list == null ? View.INVISIBLE : View.VISIBLE
                viewModelListJavaLangObjectNullViewINVISIBLEViewVISIBLE = (viewModelListJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // read viewModel.list.get(1).status == 2
                viewModelList1StatusInt2 = (viewModelList1Status) == (2);
                // read viewModel.list.get(2).status == 2
                viewModelList2StatusInt2 = (viewModelList2Status) == (2);
                // read viewModel.list.get(5).status == 2
                viewModelList5StatusInt2 = (viewModelList5Status) == (2);
                // read viewModel.list.get(0).status == 2
                viewModelList0StatusInt2 = (viewModelList0Status) == (2);
                // read viewModel.list.get(6).status == 2
                viewModelList6StatusInt2 = (viewModelList6Status) == (2);
                // read viewModel.list.get(4).status == 2
                viewModelList4StatusInt2 = (viewModelList4Status) == (2);
                // read viewModel.list.get(3).status == 2
                viewModelList3StatusInt2 = (viewModelList3Status) == (2);
            // Each of these seven blocks records in the local flags whether an entry's status
            // equals 2. Only the non-2 branch sets the bit that later allows the gift read:
            // 0x40000 for entry 0, 0x400 for entry 1, 0x4000000000 for entry 2, 0x40 for entry 3,
            // 0x4000 for entry 4, 0x40000000 for entry 5 and 0x1000 for entry 6. Changing a bit
            // here without changing its test further down stops that gift from being read.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList1StatusInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList2StatusInt2) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList5StatusInt2) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList0StatusInt2) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList6StatusInt2) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList4StatusInt2) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelList3StatusInt2) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000000000L;
                }
            }


                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(1).status)
                viewModelList1StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList1Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(2).status)
                viewModelList2StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList2Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(5).status)
                viewModelList5StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList5Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(0).status)
                viewModelList0StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList0Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(6).status)
                viewModelList6StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList6Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(4).status)
                viewModelList4StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList4Status));
                // read viewModel == null ? null : viewModel.getStatusBg(viewModel.list.get(3).status)
                viewModelList3StatusBg = ((viewModel) == (null)) ? (null) : (viewModel.getStatusBg(viewModelList3Status));


                // read viewModel.list.get(1).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList1StatusInt2MboundView10AndroidColorTextNormalBlackMboundView10AndroidColorThemeColor = ((viewModelList1Status) == (2)) ? (getColorFromResource(mboundView10, R.color.text_normal_black)) : (getColorFromResource(mboundView10, R.color.theme_color));
                // read viewModel.list.get(1).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList1StatusInt2MboundView17AndroidDimenNew12pxMboundView17AndroidDimenNew16px = ((viewModelList1Status) == (2)) ? (mboundView17.getResources().getDimension(R.dimen.new_12px)) : (mboundView17.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(2).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList2StatusInt2MboundView18AndroidDimenNew12pxMboundView18AndroidDimenNew16px = ((viewModelList2Status) == (2)) ? (mboundView18.getResources().getDimension(R.dimen.new_12px)) : (mboundView18.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(2).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList2StatusInt2MboundView11AndroidColorTextNormalBlackMboundView11AndroidColorThemeColor = ((viewModelList2Status) == (2)) ? (getColorFromResource(mboundView11, R.color.text_normal_black)) : (getColorFromResource(mboundView11, R.color.theme_color));
                // read viewModel.list.get(5).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList5StatusInt2MboundView21AndroidDimenNew12pxMboundView21AndroidDimenNew16px = ((viewModelList5Status) == (2)) ? (mboundView21.getResources().getDimension(R.dimen.new_12px)) : (mboundView21.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(5).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList5StatusInt2MboundView14AndroidColorTextNormalBlackMboundView14AndroidColorThemeColor = ((viewModelList5Status) == (2)) ? (getColorFromResource(mboundView14, R.color.text_normal_black)) : (getColorFromResource(mboundView14, R.color.theme_color));
                // read viewModel.list.get(0).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList0StatusInt2MboundView16AndroidDimenNew12pxMboundView16AndroidDimenNew16px = ((viewModelList0Status) == (2)) ? (mboundView16.getResources().getDimension(R.dimen.new_12px)) : (mboundView16.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(0).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList0StatusInt2MboundView9AndroidColorTextNormalBlackMboundView9AndroidColorThemeColor = ((viewModelList0Status) == (2)) ? (getColorFromResource(mboundView9, R.color.text_normal_black)) : (getColorFromResource(mboundView9, R.color.theme_color));
                // read viewModel.list.get(6).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList6StatusInt2MboundView15AndroidColorTextNormalBlackMboundView15AndroidColorThemeColor = ((viewModelList6Status) == (2)) ? (getColorFromResource(mboundView15, R.color.text_normal_black)) : (getColorFromResource(mboundView15, R.color.theme_color));
                // read viewModel.list.get(6).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList6StatusInt2MboundView22AndroidDimenNew12pxMboundView22AndroidDimenNew16px = ((viewModelList6Status) == (2)) ? (mboundView22.getResources().getDimension(R.dimen.new_12px)) : (mboundView22.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(4).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList4StatusInt2MboundView20AndroidDimenNew12pxMboundView20AndroidDimenNew16px = ((viewModelList4Status) == (2)) ? (mboundView20.getResources().getDimension(R.dimen.new_12px)) : (mboundView20.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(4).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList4StatusInt2MboundView13AndroidColorTextNormalBlackMboundView13AndroidColorThemeColor = ((viewModelList4Status) == (2)) ? (getColorFromResource(mboundView13, R.color.text_normal_black)) : (getColorFromResource(mboundView13, R.color.theme_color));
                // read viewModel.list.get(3).status == 2 ? @dimen/new_12px : @dimen/new_16px
                viewModelList3StatusInt2MboundView19AndroidDimenNew12pxMboundView19AndroidDimenNew16px = ((viewModelList3Status) == (2)) ? (mboundView19.getResources().getDimension(R.dimen.new_12px)) : (mboundView19.getResources().getDimension(R.dimen.new_16px));
                // read viewModel.list.get(3).status == 2 ? @color/text_normal_black : @color/theme_color
                viewModelList3StatusInt2MboundView12AndroidColorTextNormalBlackMboundView12AndroidColorThemeColor = ((viewModelList3Status) == (2)) ? (getColorFromResource(mboundView12, R.color.text_normal_black)) : (getColorFromResource(mboundView12, R.color.theme_color));
        }
        // gifts are only read for items whose status is not 2
        if ((dirtyFlags & 0x4000000000L) != 0) {
                // The null check covers a list shorter than three entries; in that case the gift
                // stays null and the gift text for entry 2 is cleared.
                if(viewModelList2 != null) {
                    // read viewModel.list.get(2).gift
                    viewModelList2Gift = viewModelList2.getGift();
                }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if(viewModelList0 != null) {
                    // read viewModel.list.get(0).gift
                    viewModelList0Gift = viewModelList0.getGift();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if(viewModelList4 != null) {
                    // read viewModel.list.get(4).gift
                    viewModelList4Gift = viewModelList4.getGift();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if(viewModelList6 != null) {
                    // read viewModel.list.get(6).gift
                    viewModelList6Gift = viewModelList6.getGift();
                }
        }
        // Example: entry 1 has status 1, so 0x400 was set above and its gift is read here. With
        // status 2, 0x800 was set instead, this read is skipped, and the dlg_sign_done string is
        // used below.
        if ((dirtyFlags & 0x400L) != 0) {
                if(viewModelList1 != null) {
                    // read viewModel.list.get(1).gift
                    viewModelList1Gift = viewModelList1.getGift();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if(viewModelList3 != null) {
                    // read viewModel.list.get(3).gift
                    viewModelList3Gift = viewModelList3.getGift();
                }
        }
        if ((dirtyFlags & 0x40000000L) != 0) {
                if(viewModelList5 != null) {
                    // read viewModel.list.get(5).gift
                    viewModelList5Gift = viewModelList5.getGift();
                }
        }
        // Picks the second text line for each entry. Status 2 takes the dlg_sign_done string from
        // the view's resources; any other status takes the gift read above, which is null if the
        // entry is missing. For example, entry 3 with status 1 and gift G makes mboundView19 show
        // G.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.list.get(3).status == 2 ? @string/dlg_sign_done : viewModelList3Gift
                viewModelList3GiftMboundView19AndroidStringDlgSignDoneViewModelList3Gift = ((viewModelList3Status) == (2)) ? (mboundView19.getResources().getString(R.string.dlg_sign_done)) : (viewModelList3Gift);
                // read viewModel.list.get(1).status == 2 ? @string/dlg_sign_done : viewModelList1Gift
                viewModelList1GiftMboundView17AndroidStringDlgSignDoneViewModelList1Gift = ((viewModelList1Status) == (2)) ? (mboundView17.getResources().getString(R.string.dlg_sign_done)) : (viewModelList1Gift);
                // read viewModel.list.get(6).status == 2 ? @string/dlg_sign_done : viewModelList6Gift
                viewModelList6GiftMboundView22AndroidStringDlgSignDoneViewModelList6Gift = ((viewModelList6Status) == (2)) ? (mboundView22.getResources().getString(R.string.dlg_sign_done)) : (viewModelList6Gift);
                // read viewModel.list.get(4).status == 2 ? @string/dlg_sign_done : viewModelList4Gift
                viewModelList4GiftMboundView20AndroidStringDlgSignDoneViewModelList4Gift = ((viewModelList4Status) == (2)) ? (mboundView20.getResources().getString(R.string.dlg_sign_done)) : (viewModelList4Gift);
                // read viewModel.list.get(0).status == 2 ? @string/dlg_sign_done : viewModelList0Gift
                viewModelList0GiftMboundView16AndroidStringDlgSignDoneViewModelList0Gift = ((viewModelList0Status) == (2)) ? (mboundView16.getResources().getString(R.string.dlg_sign_done)) : (viewModelList0Gift);
                // read viewModel.list.get(5).status == 2 ? @string/dlg_sign_done : viewModelList5Gift
                viewModelList5GiftMboundView21AndroidStringDlgSignDoneViewModelList5Gift = ((viewModelList5Status) == (2)) ? (mboundView21.getResources().getString(R.string.dlg_sign_done)) : (viewModelList5Gift);
                // read viewModel.list.get(2).status == 2 ? @string/dlg_sign_done : viewModelList2Gift
                viewModelList2GiftMboundView18AndroidStringDlgSignDoneViewModelList2Gift = ((viewModelList2Status) == (2)) ? (mboundView18.getResources().getString(R.string.dlg_sign_done)) : (viewModelList2Gift);
        }
        // Every view is rewritten on each pass with a 0x3 bit set, even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The button is enabled only when the model is non-null and isEnable returns true.
            this.dlgSignBtn.setEnabled(viewModelEnable);
            // List entry i supplies the image of dlgSignItem(i + 1). getStatusBg is called even
            // for a missing entry, with status 0, and the drawable is null only when the model
            // itself is null.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem1, viewModelList0StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem2, viewModelList1StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem3, viewModelList2StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem4, viewModelList3StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem5, viewModelList4StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem6, viewModelList5StatusBg);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dlgSignItem7, viewModelList6StatusBg);
            // INVISIBLE keeps the container's space in the layout while hiding it, so a null list
            // does not shift the surrounding views.
            this.mboundView1.setVisibility(viewModelListJavaLangObjectNullViewINVISIBLEViewVISIBLE);
            // Names use theme_color unless the status is 2, which selects text_normal_black;
            // colours are read through each view's own context by getColorFromResource.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelList1Name);
            this.mboundView10.setTextColor(viewModelList1StatusInt2MboundView10AndroidColorTextNormalBlackMboundView10AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelList2Name);
            this.mboundView11.setTextColor(viewModelList2StatusInt2MboundView11AndroidColorTextNormalBlackMboundView11AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelList3Name);
            this.mboundView12.setTextColor(viewModelList3StatusInt2MboundView12AndroidColorTextNormalBlackMboundView12AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelList4Name);
            this.mboundView13.setTextColor(viewModelList4StatusInt2MboundView13AndroidColorTextNormalBlackMboundView13AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelList5Name);
            this.mboundView14.setTextColor(viewModelList5StatusInt2MboundView14AndroidColorTextNormalBlackMboundView14AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelList6Name);
            this.mboundView15.setTextColor(viewModelList6StatusInt2MboundView15AndroidColorTextNormalBlackMboundView15AndroidColorThemeColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelList0GiftMboundView16AndroidStringDlgSignDoneViewModelList0Gift);
            // getDimension returns pixels, and the binding adapter applies the value as a pixel
            // size. Status 2 selects new_12px; every other status, including 0 for a missing
            // entry, selects new_16px.
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView16, viewModelList0StatusInt2MboundView16AndroidDimenNew12pxMboundView16AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelList1GiftMboundView17AndroidStringDlgSignDoneViewModelList1Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView17, viewModelList1StatusInt2MboundView17AndroidDimenNew12pxMboundView17AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelList2GiftMboundView18AndroidStringDlgSignDoneViewModelList2Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView18, viewModelList2StatusInt2MboundView18AndroidDimenNew12pxMboundView18AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelList3GiftMboundView19AndroidStringDlgSignDoneViewModelList3Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView19, viewModelList3StatusInt2MboundView19AndroidDimenNew12pxMboundView19AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelList4GiftMboundView20AndroidStringDlgSignDoneViewModelList4Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView20, viewModelList4StatusInt2MboundView20AndroidDimenNew12pxMboundView20AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelList5GiftMboundView21AndroidStringDlgSignDoneViewModelList5Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView21, viewModelList5StatusInt2MboundView21AndroidDimenNew12pxMboundView21AndroidDimenNew16px);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, viewModelList6GiftMboundView22AndroidStringDlgSignDoneViewModelList6Gift);
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView22, viewModelList6StatusInt2MboundView22AndroidDimenNew12pxMboundView22AndroidDimenNew16px);
            // Entry 0's name is written last, but since every value was computed before any write,
            // the order of these calls does not change the result.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelList0Name);
            this.mboundView9.setTextColor(viewModelList0StatusInt2MboundView9AndroidColorTextNormalBlackMboundView9AndroidColorThemeColor);
        }
    }
    /**
     * Uses the default binding component and passes the parent and attach flag through, so the
     * root's layout parameters come from root.
     */
    @NonNull
    public static DlgSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates dlg_sign and returns the binding for it, which is an instance
        // of this class for this layout.
        return android.databinding.DataBindingUtil.<DlgSignBinding>inflate(inflater, com.gallania.amazing.R.layout.dlg_sign, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so layout parameters declared on the root element are not applied
     * until a caller adds the view somewhere.
     */
    @NonNull
    public static DlgSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached and then goes through bind, so the tag check there also
        // applies to this path.
        return bind(inflater.inflate(com.gallania.amazing.R.layout.dlg_sign, null, false), bindingComponent);
    }
    @NonNull
    public static DlgSignBinding bind(@NonNull View view) {
        // Binds an already inflated dlg_sign root view using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DlgSignBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of this layout, carrying the tag layout/dlg_sign_0. Any other
        // view, including one whose tag is null, throws a RuntimeException that shows the tag it
        // found.
        if (!"layout/dlg_sign_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding over the view, and the constructor schedules a full bind
        // through invalidateAll.
        return new DlgSignBinding(bindingComponent, view);
    }
}
