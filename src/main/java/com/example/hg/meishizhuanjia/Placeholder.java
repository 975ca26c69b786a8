package com.example.hg.meishizhuanjia;

/**
 * An empty final class with no fields or methods.
 */
public final class Placeholder
{
}
