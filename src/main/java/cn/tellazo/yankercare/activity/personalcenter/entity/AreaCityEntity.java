/*
 * Holds a three-level area tree in plain fields with getters and setters. Every level has an id
 * and an area name, and the two upper levels add a child list of the level below.
 */
package cn.tellazo.yankercare.activity.personalcenter.entity;

import java.util.List;

/**
 * A province of a country with its cities (ChildBeanX) and their districts (ChildBean).
 */
public class AreaCityEntity {

    private int id;
    private String area;
    /**
     * Null until setChild is called; nothing here creates an empty list.
     */
    private List<ChildBeanX> child;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    public void setChild(List<ChildBeanX> child) {
        this.child = child;
    }

    /**
     * Second level. Its child list holds the third level, which has no children of its own.
     */
    public static class ChildBeanX {
        private int id;
        private String area;
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public void setChild(List<ChildBean> child) {
            this.child = child;
        }

        /**
         * Leaf level, with only id and area.
         */
        public static class ChildBean {
            private int id;
            private String area;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }
        }
    }
}
