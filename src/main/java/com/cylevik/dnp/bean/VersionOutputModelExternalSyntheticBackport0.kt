package com.cylevik.dnp.bean
