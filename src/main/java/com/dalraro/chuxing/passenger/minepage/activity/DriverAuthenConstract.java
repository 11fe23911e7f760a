/*
 * Declares the two sides of the driver certification screen's MVP pairing. The screen implements
 * DriverAuthenIView, and the presenter implements DriverAuthenIPrestener. Neither side holds state
 * here; only the method signatures are fixed.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import com.dalraro.chuxing.passenger.Bean.DriverCertificationBean;
import com.dalraro.chuxing.passenger.base.BaseIView;
import com.dalraro.chuxing.passenger.utils.TakePhotoUtils;

import java.io.File;
import java.util.Map;

/**
 * The view and presenter contracts of the driver certification screen.
 */
public interface DriverAuthenConstract {

    /**
     * The screen side: editable and non-editable switches for each licence, shows for the
     * certification data and picked values, and state callbacks.
     */
    interface DriverAuthenIView extends BaseIView {
        void driverListenceCanEdit();

        void driverListenceUnCanEdit();

        void driveingListenceCanEdit();

        void driveingListenceUnCanEdit();

        void showDriverAuthenData(DriverCertificationBean data);

        void driverAuthenSuccess();

        void driverAuthenFailed();

        void driverAuthening();

        void showSelectDriverType(String driverType);

        void showFirstGetListenceDate(String date);

        void showCutOffDate(String date);

        void showCarBand(String carBand);

        void showCarColor(String carColor);

        void showRegistDate(String registDate);

        void showDriverListenceImage();

        void showDriveingListenceImage();

        void showDriverListenceUploadUrl(String url);

        void showDriveingListenceUploadUrl(String url);
    }

    /**
     * The presenter side. Image choices take the photo helper and a save path, and scans take only
     * the save path.
     */
    interface DriverAuthenIPrestener {
        void getDriverAuthenData();

        void gotoSelectDrivertype();

        void gotoSelectFirstGetListenceDate();

        void gotoSelectCutOffData();

        void gotoSelectTravelListenceImage(TakePhotoUtils photoUtils, String savePath);

        void gotoSelectDriverListenceImage(TakePhotoUtils photoUtils, String savePath);

        void gotoDriveingListenceScan(String savePath);

        void gotoDriverListenceScan(String savePath);

        /**
         * The request code is passed in so the caller can tell this pick's result apart.
         */
        void gotoSelectCarType(int request_code);

        void gotoSelectCarColor();

        void gotoSelectRegistDate();

        void uploadDriverListenceFile(File file);

        void uploadTravelListenceFile(File file);

        /**
         * The map carries the filled-in form fields as one submission.
         */
        void gotoSubmitData(Map<String, Object> map);
    }
}
