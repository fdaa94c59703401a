package com.billing;

import java.util.HashMap;

//The owned purchases by SKU
public class Inventory extends HashMap<String, Purchase> {
}
