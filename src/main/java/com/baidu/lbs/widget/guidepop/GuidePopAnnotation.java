/*
 * Class annotation, readable at runtime, that carries a guide's key, version and image; subclasses
 * of an annotated class inherit it.
 */
package com.baidu.lbs.widget.guidepop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 引导页的配置注解
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface GuidePopAnnotation {
    /**
     * 多个引导页的key，多个引导页请自行指定
     *
     * @return key
     */
    String key() default "guide_pop";

    String version() default "3.0";

    /**
     * -1 matches the fallback that GuidePopActivity uses when no image id is passed.
     */
    int drawableId() default -1;
}
