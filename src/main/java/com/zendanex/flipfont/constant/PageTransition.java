package com.zendanex.flipfont.constant;

/**
 * values() follows declaration order with Standard at ordinal 0; reordering shifts every ordinal.
 */
public enum PageTransition{
    Standard,//普通
    Swift,//飞镖
    Tablet,//画框
    CubeIn,//里立方体
    CubeOut,//外立方体
    FlipVertical,//3D仿真垂直旋转
    FlipHorizontal,//3D仿真水平旋转
    Stack,//纸堆
    ZoomIn,//拉近
    ZoomOut,//推远
    RotateUp,//向上旋转
    RotateDown,//向下旋转
    Accordion,//手风琴
};
