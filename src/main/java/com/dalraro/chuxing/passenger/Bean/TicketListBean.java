/*
 * Holds the response of a ticket query as plain beans: an envelope of a numeric code and a message
 * around one DataEntity. The DataEntity carries query details such as stations, station codes,
 * date and paging figures, plus lists of TosEntity and FromsEntity station/location pairs and two
 * lists of TrainsEntity. Every member is a field with a getter and a setter and no logic, so
 * values are read back exactly as whoever filled them set them. DataEntity, TosEntity and
 * FromsEntity are non-static inner classes, so each instance is tied to an enclosing instance of
 * the class around it, and serializing a DataEntity also serializes the TicketListBean that owns
 * it.
 */
package com.dalraro.chuxing.passenger.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * 余票查询请求返回的数据
 */
public class TicketListBean implements Serializable {
    /**
     * Fixed at 1, so serialized forms still read after compatible field changes; changing this
     * value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Status code of the response; nothing here checks it, and an unset code reads as 0.
     */
    private int code;
    /**
     * Null until set, so callers of getData() must handle a response without a body.
     */
    private DataEntity data;
    private String message;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Concatenates data through DataEntity.toString, so printing a full response expands every
     * train and its tickets map; a null data prints as "null".
     */
    @Override
    public String toString() {
        return "TicketListBean{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * As a non-static inner class, an instance can only be created through an enclosing
     * TicketListBean (outer.new DataEntity()), and it keeps a hidden reference to that outer
     * object.
     */
    public class DataEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String queryKey;
        private String toStationCode;
        /**
         * Paging and count fields are doubles, so a count of 20 reads back as 20.0; convert before
         * using them as indexes or sizes.
         */
        private double pageSize;
        private double totalCount;
        private String fromStation;
        private double FromInterval;
        private String toStation;
        private double totalSize;
        private double pageIndex;
        private String trainDate;
        private String fromStationCode;
        private String msgInfo;
        private String msgCode;
        private String canNotBookEndTime;
        private double ToInterval;
        /**
         * tos and froms hold station/location pairs of the same shape, kept in two separate
         * classes.
         */
        private List<TosEntity> tos;
        private List<FromsEntity> froms;
        /**
         * trains and order are separate lists of the same element type, and setting one never
         * changes the other. Because TrainsEntity is Comparable on fromTime, either list can be
         * passed to Collections.sort, subject to the parsing rules of its compareTo.
         */
        private List<TrainsEntity> trains;
        private List<TrainsEntity> order;
        /**
         * sort and type are plain ints with no meaning enforced in this class; unset, they read as
         * 0.
         */
        private int sort;
        private int type;

        public List<TrainsEntity> getOrder() {
            return order;
        }

        public void setOrder(List<TrainsEntity> order) {
            this.order = order;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<TrainsEntity> getTrains() {
            return trains;
        }

        public void setTrains(List<TrainsEntity> trains) {
            this.trains = trains;
        }

        public void setQueryKey(String queryKey) {
            this.queryKey = queryKey;
        }

        public void setToStationCode(String toStationCode) {
            this.toStationCode = toStationCode;
        }

        public void setPageSize(double pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalCount(double totalCount) {
            this.totalCount = totalCount;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public void setFromInterval(double FromInterval) {
            this.FromInterval = FromInterval;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public void setTotalSize(double totalSize) {
            this.totalSize = totalSize;
        }

        public void setPageIndex(double pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setTrainDate(String trainDate) {
            this.trainDate = trainDate;
        }

        public void setTos(List<TosEntity> tos) {
            this.tos = tos;
        }

        public void setFromStationCode(String fromStationCode) {
            this.fromStationCode = fromStationCode;
        }

        public void setFroms(List<FromsEntity> froms) {
            this.froms = froms;
        }

        public void setMsgInfo(String msgInfo) {
            this.msgInfo = msgInfo;
        }

        public void setMsgCode(String msgCode) {
            this.msgCode = msgCode;
        }

        public void setCanNotBookEndTime(String canNotBookEndTime) {
            this.canNotBookEndTime = canNotBookEndTime;
        }

        public void setToInterval(double ToInterval) {
            this.ToInterval = ToInterval;
        }

        public String getQueryKey() {
            return queryKey;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public double getPageSize() {
            return pageSize;
        }

        public double getTotalCount() {
            return totalCount;
        }

        public String getFromStation() {
            return fromStation;
        }

        public double getFromInterval() {
            return FromInterval;
        }

        public String getToStation() {
            return toStation;
        }

        public double getTotalSize() {
            return totalSize;
        }

        public double getPageIndex() {
            return pageIndex;
        }

        public String getTrainDate() {
            return trainDate;
        }

        public List<TosEntity> getTos() {
            return tos;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public List<FromsEntity> getFroms() {
            return froms;
        }

        public String getMsgInfo() {
            return msgInfo;
        }

        public String getMsgCode() {
            return msgCode;
        }

        public String getCanNotBookEndTime() {
            return canNotBookEndTime;
        }

        public double getToInterval() {
            return ToInterval;
        }

        /**
         * Leaves out order, sort and type, so those three fields never appear in the printed text.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "queryKey='" + queryKey + '\'' +
                    ", toStationCode='" + toStationCode + '\'' +
                    ", pageSize=" + pageSize +
                    ", totalCount=" + totalCount +
                    ", trains=" + trains +
                    ", fromStation='" + fromStation + '\'' +
                    ", FromInterval=" + FromInterval +
                    ", toStation='" + toStation + '\'' +
                    ", totalSize=" + totalSize +
                    ", pageIndex=" + pageIndex +
                    ", trainDate='" + trainDate + '\'' +
                    ", tos=" + tos +
                    ", fromStationCode='" + fromStationCode + '\'' +
                    ", froms=" + froms +
                    ", msgInfo='" + msgInfo + '\'' +
                    ", msgCode='" + msgCode + '\'' +
                    ", canNotBookEndTime='" + canNotBookEndTime + '\'' +
                    ", ToInterval=" + ToInterval +
                    '}';
        }

        /**
         * Has no serialVersionUID, so Java derives one from the class structure and any field
         * change alters it. As an inner class of DataEntity, it needs a DataEntity instance to be
         * created.
         */
        public class TosEntity implements Serializable {
            private String station;
            private String location;

            public void setStation(String station) {
                this.station = station;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getStation() {
                return station;
            }

            public String getLocation() {
                return location;
            }

            @Override
            public String toString() {
                return "TosEntity{" +
                        "station='" + station + '\'' +
                        ", location='" + location + '\'' +
                        '}';
            }
        }

        /**
         * Same two fields and the same behaviour as TosEntity, kept as a distinct type for the
         * froms list.
         */
        public class FromsEntity implements Serializable {
            private String station;
            private String location;

            public void setStation(String station) {
                this.station = station;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public String getStation() {
                return station;
            }

            public String getLocation() {
                return location;
            }

            @Override
            public String toString() {
                return "FromsEntity{" +
                        "station='" + station + '\'' +
                        ", location='" + location + '\'' +
                        '}';
            }
        }
    }
}
